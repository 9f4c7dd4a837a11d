package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to the allowRippleMainTrack flag of ViewState.
 */
public final class AllowRippleMainTrackRef extends PropertyRef {
    public static final AllowRippleMainTrackRef INSTANCE = new AllowRippleMainTrackRef();

    public AllowRippleMainTrackRef() {
        super(ViewState.class, "allowRippleMainTrack", "getAllowRippleMainTrack()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).allowRippleMainTrack;
    }
}
