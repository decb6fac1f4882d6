// Stand-in for Minecraft's shared texts.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component GUI_DONE = Component.translatable("gui.done");
    public static final Component OPTION_OFF = Component.translatable("options.off");
}
