/*
 * Simulated player input for the screen tests: clicks, slider drags and reading widget labels.
 */
package com.alrito.constantmusic;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A player's part in the tests.
 */
final class Hosts {
    static final Screen MOD_LIST = new Screen(Component.literal("Mods")) {};

    static void click(AbstractWidget widget, double along) {
        widget.mouseClicked(widget.getX() + along, widget.getY(), 0);
    }

    static void slideTo(AbstractWidget slider, int seconds) {
        // Assumes 4-pixel ends and 600 s at the right end: on a 200-wide slider, 30 s clicks 4 +
        // 30 × 192 / 600 = 13.6 pixels in.
        click(slider, 4 + seconds * (slider.getWidth() - 8) / 600.0);
    }

    static String label(AbstractWidget widget) {
        return widget.getMessage().getString();
    }
}
