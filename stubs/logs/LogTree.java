package logs;

import logging.Logging;

/** The log tree of logging.Logger: error(message, throwable) goes to the shared logger's logError. */
public final class LogTree {
    public void error(String message, Throwable error) {
        Logging.logger.logError(message, error);
    }

    /** A message alone (PlayerViewModel's failed oscillogram grab). */
    public void error(String message) {
        Logging.logger.logError(message);
    }
}
