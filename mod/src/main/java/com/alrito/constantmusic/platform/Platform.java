package com.alrito.constantmusic.platform;

import java.nio.file.Path;

/**
 * What the mod asks of the loader it runs on.
 */
public interface Platform {
    Path getConfigFile();

    boolean isClient();

    boolean isModLoaded(String modId);
}
