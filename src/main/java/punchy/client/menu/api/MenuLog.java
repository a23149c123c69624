/*
 * Passes the menu's warnings, with or without their cause, to the logger named punchy.
 */
package punchy.client.menu.api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The menu's warnings, through the game's logging. */
public final class MenuLog {

    private static final Logger LOG = LoggerFactory.getLogger("punchy");

    private MenuLog() {}

    public static void warn(String message) { LOG.warn(message); }
    public static void warn(String message, Throwable error) { LOG.warn(message, error); }
}
