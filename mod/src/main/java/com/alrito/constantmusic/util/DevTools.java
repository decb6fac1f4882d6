/*
 * One shared Logger prints prefixed messages to standard output, but only after
 * setLogEnabled(true).
 */
package com.alrito.constantmusic.util;

/**
 * Developer logging, printed only while enabled.
 */
public class DevTools {
    public static final Logger LOG = new Logger();

    public static class Logger {
        /**
         * Off by default, so messages logged before ConstantMusicManager.init are dropped.
         */
        private boolean logEnabled = false;

        public void setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
        }

        public void info(String message) {
            if (logEnabled) {
                System.out.println("[constantmusic] " + message);
            }
        }
    }
}
