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
}
