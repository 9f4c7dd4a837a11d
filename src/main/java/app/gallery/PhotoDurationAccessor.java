/*
 * Singleton property reference that reads photoDefaultDuration from a storyline ViewState and
 * boxes the long with Long.valueOf.
 */
package app.gallery;

import app.storyline.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PhotoDurationAccessor extends PropertyReference1Impl {
    public static final PhotoDurationAccessor instance = new PhotoDurationAccessor();

    public PhotoDurationAccessor() {
        // ()J is the descriptor of a getter that returns a long.
        super(ViewState.class, "photoDefaultDuration", "getPhotoDefaultDuration()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Long.valueOf(((ViewState) obj).photoDefaultDuration);
    }
}
