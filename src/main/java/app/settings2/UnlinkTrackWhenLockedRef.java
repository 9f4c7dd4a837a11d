/*
 * Kotlin property reference to ViewState.unlinkTrackWhenLocked; get casts its receiver to
 * ViewState and returns the boolean boxed, and callers share the static INSTANCE.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class UnlinkTrackWhenLockedRef extends PropertyReference1Impl {
    public static final UnlinkTrackWhenLockedRef INSTANCE = new UnlinkTrackWhenLockedRef();

    public UnlinkTrackWhenLockedRef() {
        super(ViewState.class, "unlinkTrackWhenLocked", "getUnlinkTrackWhenLocked()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).unlinkTrackWhenLocked;
    }
}
