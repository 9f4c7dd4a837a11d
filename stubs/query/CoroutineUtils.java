package query;

import androidx.room.util.StringUtil;

/**
 * Facade for androidx.room.util.StringUtil under the name the decompiled files use.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** Room StringUtil.appendPlaceholders */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
