package app.gallery;

import app.storyline.ViewState;
import ol.t_2;

/**
 * Property reference for the storyline photo default duration, a long boxed on read.
 */
public final class PhotoDurationAccessor extends t_2 {
    public static final PhotoDurationAccessor instance = new PhotoDurationAccessor();

    public PhotoDurationAccessor() {
        super(ViewState.class, "photoDefaultDuration", "getPhotoDefaultDuration()J");
    }

    @Override
    public final Object get(Object obj) {
        return Long.valueOf(((ViewState) obj).photoDefaultDuration);
    }
}
