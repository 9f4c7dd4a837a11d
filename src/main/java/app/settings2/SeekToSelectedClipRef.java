package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to the seekToSelectedClip flag of ViewState.
 */
public final class SeekToSelectedClipRef extends PropertyRef {
    public static final SeekToSelectedClipRef INSTANCE = new SeekToSelectedClipRef();

    public SeekToSelectedClipRef() {
        super(ViewState.class, "seekToSelectedClip", "getSeekToSelectedClip()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).seekToSelectedClip;
    }
}
