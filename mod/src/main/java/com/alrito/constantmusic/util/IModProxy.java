package com.alrito.constantmusic.util;

/**
 * Applies the chosen music frequency on the side the mod runs on.
 */
public interface IModProxy {
    void updateMusicFrequencyOption(String frequencyName);
}
