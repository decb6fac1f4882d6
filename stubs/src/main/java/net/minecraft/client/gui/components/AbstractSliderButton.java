// Stand-in for Minecraft's AbstractSliderButton: a click sets its value, 0 to 1, from where it
// lands between the slider's ends, 4 pixels in from each side.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    public void onClick(double mouseX, double mouseY) {
        value = Math.max(0, Math.min(1, (mouseX - getX() - 4) / (width - 8)));
        applyValue();
        updateMessage();
    }
}
