/*
 * Configuration screen that places the frequency cycle button just above the delay slider around
 * the vertical center, with a Done button near the bottom. Closing it returns to the screen that
 * opened it and clears the slider registered with the manager.
 */
package com.alrito.constantmusic.gui;

import com.alrito.constantmusic.core.ConstantMusicManager;
import com.alrito.constantmusic.util.TranslatableComponentHelper;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;

import org.jetbrains.annotations.NotNull;

public class ConfigScreen extends Screen {

    private final Screen parent;

    public ConfigScreen(Screen parent) {
        super(TranslatableComponentHelper.translatable("constantmusic.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Widgets are rebuilt on each init, for example after a resize, so positions follow the
        // current width and height and values are reread from the manager.
        addRenderableWidget(ButtonGenerator.musicFrequencyButton(width / 2 - 100, height / 2 - 24, 200));
        addRenderableWidget(ButtonGenerator.musicDelaySlider(width / 2 - 100, height / 2, 200));
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> this.onClose())
            .bounds(width / 2 - 100, height - 27, 200, 20)
            .build());
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // The title is drawn after super.render so it appears over the widgets, in white, 60
        // pixels above center.
        guiGraphics.drawCenteredString(font, title, width / 2, height / 2 - 60, 16777215);
    }

    @Override
    public void onClose() {
        assert minecraft != null;
        minecraft.setScreen(parent);
        // Undoes the registration made when ButtonGenerator.musicDelaySlider built the slider.
        ConstantMusicManager.SINGLETON.clearSlider();
    }
}
