// Stand-in for Minecraft's font: this host draws nothing.
package net.minecraft.client.gui;

public class Font {
}
