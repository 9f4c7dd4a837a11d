/*
 * A property reference to PlayerViewState's trimPreviewPosition, shared through INSTANCE. get
 * casts the receiver and reads the field directly, so a receiver of another type throws
 * ClassCastException.
 */
package app.player3;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.player4.PlayerViewState;

public final class TrimPreviewPositionRef extends PropertyReference1Impl {
    public static final TrimPreviewPositionRef INSTANCE = new TrimPreviewPositionRef();

    public TrimPreviewPositionRef() {
        super(PlayerViewState.class, "trimPreviewPosition", "getTrimPreviewPosition()Lcom/pelnodor/luma/ui/screens/player/core/model/TrimPreviewPosition;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((PlayerViewState) receiver).trimPreviewPosition;
    }
}
