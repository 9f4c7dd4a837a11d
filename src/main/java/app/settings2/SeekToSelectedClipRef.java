/*
 * Kotlin property reference to ViewState.seekToSelectedClip; get casts the receiver to ViewState
 * and boxes the boolean, and the static INSTANCE is reused.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeekToSelectedClipRef extends PropertyReference1Impl {
    public static final SeekToSelectedClipRef INSTANCE = new SeekToSelectedClipRef();

    public SeekToSelectedClipRef() {
        super(ViewState.class, "seekToSelectedClip", "getSeekToSelectedClip()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).seekToSelectedClip;
    }
}
