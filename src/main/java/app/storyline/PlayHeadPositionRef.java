package app.storyline;

import references.PropertyRef;

/**
 * Property reference that reads playHeadPosition, a PositionEvent, from a ViewState.
 */
public final class PlayHeadPositionRef extends PropertyRef {
    public static final PlayHeadPositionRef INSTANCE = new PlayHeadPositionRef();

    public PlayHeadPositionRef() {
        super(ViewState.class, "playHeadPosition", "getPlayHeadPosition()Lcom/pelnodor/luma/ui/screens/storyline/model/PositionEvent;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).playHeadPosition;
    }
}
