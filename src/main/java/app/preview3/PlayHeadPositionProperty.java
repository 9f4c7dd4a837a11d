package app.preview3;

import app.storyline.ViewState;

import ol.PropertyReference2;

/**
 * Reads the play head position event from a storyline view state.
 */
public final class PlayHeadPositionProperty extends PropertyReference2 {
    public static final PlayHeadPositionProperty INSTANCE = new PlayHeadPositionProperty();

    public PlayHeadPositionProperty() {
        super(ViewState.class, "playHeadPosition", "getPlayHeadPosition()Lcom/pelnodor/luma/ui/screens/storyline/model/PositionEvent;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).playHeadPosition;
    }
}
