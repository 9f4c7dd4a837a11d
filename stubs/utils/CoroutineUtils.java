package utils;

import app.util.ListExtKt;
import java.util.List;

/**
 * Facade for the app's own list helper under the name Project uses: replace hands on to app.util.ListExtKt.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** app.util.replaceItem */
    public static <T> void replace(List<T> list, T oldItem, T newItem) {
        ListExtKt.replaceItem(list, oldItem, newItem);
    }
}
