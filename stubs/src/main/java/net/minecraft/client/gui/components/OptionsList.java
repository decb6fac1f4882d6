// Stand-in for Minecraft's OptionsList: builds each option's widget, two to a row.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;

public class OptionsList {
    private final Options options;
    private final int width;
    private final List<AbstractWidget> children = new ArrayList<>();
    private int rows;

    public OptionsList(Options options, int width) {
        this.options = options;
        this.width = width;
    }

    public void addSmall(OptionInstance<?>... options) {
        for (int i = 0; i < options.length; i++) {
            if (options[i] != null) {
                // Widgets get fixed places and never scroll, unlike Minecraft's list, which
                // scrolls.
                children.add(options[i].createButton(this.options, width / 2 - 155 + i % 2 * 160, 32 + (rows + i / 2) * 25, 150));
            }
        }
        rows += (options.length + 1) / 2;
    }

    public List<AbstractWidget> children() {
        return children;
    }
}
