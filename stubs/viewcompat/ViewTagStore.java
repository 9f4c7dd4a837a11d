package viewcompat;

import java.util.WeakHashMap;

/**
 * Facade for androidx.core ViewCompat's static weak view map under the name ComparatorProvider reads (the read
 * only forces ViewCompat's class initialisation; ViewCompat keeps its own map private).
 */
public final class ViewTagStore {
    private ViewTagStore() {
    }

    public static final WeakHashMap tags = new WeakHashMap();
}
