package app.gallery;

/**
 * Mutable dirty flag with a retry budget that starts at 3.
 */
public final class DirtyFlagHolder {
    public boolean dirty;
    public int retries = 3;
    /** The action of the last touch event the gallery list saw (GalleryRecyclerView). */
    public int eventAction;

    /** The flag as the gallery list reads it (GalleryRecyclerView). */
    public final boolean isDirty() {
        return dirty;
    }

    public final void clearDirty() {
        if (dirty) {
            dirty = false;
        }
    }
}
