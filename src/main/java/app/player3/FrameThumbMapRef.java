/*
 * A property reference to PlayerViewState's frameThumbMap, shared through INSTANCE. get reads the
 * field directly after casting the receiver to PlayerViewState.
 */
package app.player3;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.player4.PlayerViewState;

public final class FrameThumbMapRef extends PropertyReference1Impl {
    public static final FrameThumbMapRef INSTANCE = new FrameThumbMapRef();

    public FrameThumbMapRef() {
        super(PlayerViewState.class, "frameThumbMap", "getFrameThumbMap()Ljava/util/Map;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((PlayerViewState) receiver).frameThumbMap;
    }
}
