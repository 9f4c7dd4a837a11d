package logging;

import com.google.android.gms.common.logging.Logger;

/**
 * The shared logger under the names the Kotlin files call (logError, logWarning, log), each
 * handing on to the play-services Logger's e, w and d.
 */
public final class AppLogger extends Logger {
    public AppLogger(String tag) {
        super(tag);
    }

    public void logError(String message) {
        e(message);
    }

    public void logError(String message, Throwable error) {
        e(message, error);
    }

    public void logWarning(String message) {
        w(message);
    }

    public void log(String message) {
        d(message);
    }
}
