// Stand-in for Minecraft's level event handler, where jukebox songs start and stop; this host
// plays no sound.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.item.JukeboxSong;

public class LevelEventHandler {
    private final Minecraft minecraft;
    private final ClientLevel level;

    public LevelEventHandler(Minecraft minecraft, ClientLevel level) {
        this.minecraft = minecraft;
        this.level = level;
    }

    public void playJukeboxSong(Holder<JukeboxSong> song, BlockPos pos) {
    }

    public void stopJukeboxSong(BlockPos pos) {
    }
}
