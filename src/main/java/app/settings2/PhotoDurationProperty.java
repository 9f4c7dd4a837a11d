/*
 * Singleton property reference to ViewState.photoDuration, declared with a float getter signature;
 * get casts its argument to ViewState, so any other type throws ClassCastException.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class PhotoDurationProperty extends PropertyReference2 {
    public static final PhotoDurationProperty INSTANCE = new PhotoDurationProperty();

    public PhotoDurationProperty() {
        super(ViewState.class, "photoDuration", "getPhotoDuration()F");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).photoDuration;
    }
}
