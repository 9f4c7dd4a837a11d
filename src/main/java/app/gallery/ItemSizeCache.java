package app.gallery;

import android.util.LruCache;

/**
 * LRU cache of CachedEntry values keyed by String, counted by entry rather than by memory size.
 */
public final class ItemSizeCache extends LruCache {
    public ItemSizeCache() {
        super(500);
    }

    // Every entry counts as one, so the cache holds at most 500 entries.
    @Override
    public final int sizeOf(Object obj, Object obj2) {
        String key = (String) obj;
        GalleryMediaInfo value = (GalleryMediaInfo) obj2;
        return 1;
    }
}
