// Stand-in for Minecraft's OptionsSubScreen: a list of options that goes back to the screen
// before it on close.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class OptionsSubScreen extends Screen {
    protected final Screen lastScreen;
    protected final Options options;
    protected OptionsList list;

    public OptionsSubScreen(Screen lastScreen, Options options, Component title) {
        super(title);
        this.lastScreen = lastScreen;
        this.options = options;
    }

    @Override
    protected void init() {
        list = new OptionsList(options, width);
        addOptions();
        // Adds only the option widgets, while Minecraft's screen also adds a title and a Done
        // button.
        list.children().forEach(this::addRenderableWidget);
    }

    protected abstract void addOptions();

    @Override
    public void onClose() {
        minecraft.setScreen(lastScreen);
    }
}
