package com.alrito.constantmusic.client;

import com.alrito.constantmusic.util.IModProxy;

import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;

public class ClientProxy implements IModProxy {
    @Override
    public void updateMusicFrequencyOption(String frequencyName) {
        // Does nothing when getInstance returns null; otherwise frequencyName must name a
        // MusicFrequency constant, or valueOf throws.
        if(Minecraft.getInstance() != null) {
            Options options = Minecraft.getInstance().options;
            options.musicFrequency().set(MusicManager.MusicFrequency.valueOf(frequencyName));
            options.save();
        }
    }
}
