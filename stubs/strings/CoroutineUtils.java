package strings;

import androidx.room.util.StringUtil;

/** Facade: Room StringUtil.appendPlaceholders. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
