package app.player3;

import ol.t_2;

import app.player4.PlayerViewState;

/**
 * Property reference that reads trimPreviewPosition from a PlayerViewState. The descriptor string
 * must match the getter's real signature.
 */
public final class TrimPreviewPositionRef extends t_2 {
    public static final TrimPreviewPositionRef INSTANCE = new TrimPreviewPositionRef();

    public TrimPreviewPositionRef() {
        super(PlayerViewState.class, "trimPreviewPosition", "getTrimPreviewPosition()Lcom/pelnodor/luma/ui/screens/player/core/model/TrimPreviewPosition;");
    }

    @Override
    public Object get(Object receiver) {
        return ((PlayerViewState) receiver).trimPreviewPosition;
    }
}
