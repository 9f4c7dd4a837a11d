package app.player.ui2;

import app.player4.PlayerViewState;

import ol.t_2;

/**
 * Property reference reading the insert-clip button visibility, boxed as Boolean, from
 * PlayerViewState.
 */
public final class InsertClipButtonVisibleProperty extends t_2 {

    public static final InsertClipButtonVisibleProperty INSTANCE = new InsertClipButtonVisibleProperty();

    public InsertClipButtonVisibleProperty() {
        super(PlayerViewState.class, "isInsertClipButtonVisible", "isInsertClipButtonVisible()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isInsertClipButtonVisible);
    }
}
