package app.gallery;

/**
 * Mutable dirty flag with a retry budget that starts at 3.
 */
public final class DirtyFlagHolder {
    public boolean dirty;
    public int retries = 3;

    public final void clearDirty() {
        if (dirty) {
            dirty = false;
        }
    }

    /** The flag under the name GalleryRecyclerView reads (isDirty). */
    public final boolean isDirty() {
        return dirty;
    }

    /**
     * The last touch action GalleryRecyclerView stores (eventAction): the int field above, whose
     * initial 3 is MotionEvent.ACTION_CANCEL.
     */
    public final int getEventAction() {
        return retries;
    }

    public final void setEventAction(int action) {
        retries = action;
    }
}
