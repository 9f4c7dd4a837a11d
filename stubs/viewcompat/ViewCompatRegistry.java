package viewcompat;

import java.util.WeakHashMap;

/**
 * Facade for androidx.core's ViewCompat static state under the name ViewExtensionsKt uses: the
 * weak map of views that its inlined ViewCompat call reads (ViewCompat keeps its own private).
 */
public final class ViewCompatRegistry {
    private ViewCompatRegistry() {
    }

    public static final WeakHashMap weakViewMap = new WeakHashMap();
}
