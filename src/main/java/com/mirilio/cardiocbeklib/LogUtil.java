/*
 * Sends debug messages to java.util.logging at level FINE, so the default INFO threshold hides
 * them.
 */
package com.mirilio.cardiocbeklib;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogUtil {

    /**
     * Writes the message as a debug line (level FINE) to the logger named by the tag.
     */
    public static void debug(String tag, String message) {
        Logger.getLogger(tag).log(Level.FINE, message);
    }
}
