package com.alrito.constantmusic.server;

import com.alrito.constantmusic.util.DevTools;
import com.alrito.constantmusic.util.IModProxy;

/**
 * A dedicated server has no music option, so nothing is applied.
 */
public class ServerProxy implements IModProxy {
    @Override
    public void updateMusicFrequencyOption(String frequencyName) {
        DevTools.LOG.info("No music option on a dedicated server; " + frequencyName + " is not applied");
    }
}
