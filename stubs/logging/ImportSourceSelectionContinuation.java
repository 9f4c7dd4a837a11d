package logging;

import android.util.Log;

/** Facade under the name CommonUtils.logConcatenated calls: log(tag, message) -> android.util.Log.d. */
public final class ImportSourceSelectionContinuation {
    private ImportSourceSelectionContinuation() {
    }

    public static int log(String tag, String message) {
        return Log.d(tag, message);
    }
}
