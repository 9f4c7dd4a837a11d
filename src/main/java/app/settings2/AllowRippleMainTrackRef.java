/*
 * Kotlin property reference to ViewState.allowRippleMainTrack, shared through one static INSTANCE;
 * get casts its receiver to ViewState and returns the boolean boxed.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AllowRippleMainTrackRef extends PropertyReference1Impl {
    public static final AllowRippleMainTrackRef INSTANCE = new AllowRippleMainTrackRef();

    public AllowRippleMainTrackRef() {
        super(ViewState.class, "allowRippleMainTrack", "getAllowRippleMainTrack()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).allowRippleMainTrack;
    }
}
