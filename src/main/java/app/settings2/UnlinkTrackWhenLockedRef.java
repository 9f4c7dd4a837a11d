package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to the unlinkTrackWhenLocked flag of ViewState.
 */
public final class UnlinkTrackWhenLockedRef extends PropertyRef {
    public static final UnlinkTrackWhenLockedRef INSTANCE = new UnlinkTrackWhenLockedRef();

    public UnlinkTrackWhenLockedRef() {
        super(ViewState.class, "unlinkTrackWhenLocked", "getUnlinkTrackWhenLocked()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).unlinkTrackWhenLocked;
    }
}
