/*
 * Two shared CoroutineUtils instances, first and second, created once when the class loads.
 */
package app.media;

import coroutines.CoroutineUtils;

public final class ContentTaskSingleton extends CoroutineUtils {
    public static final ContentTaskSingleton first = new ContentTaskSingleton();
    public static final ContentTaskSingleton second = new ContentTaskSingleton();
}
