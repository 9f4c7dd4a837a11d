/*
 * Singleton reader for PlayerViewState's isInsertClipButtonVisible flag. get boxes the boolean
 * with Boolean.valueOf because it must return an Object.
 */
package app.player.ui;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

public final class InsertClipButtonVisibleProperty extends PropertyReference2 {
    public static final InsertClipButtonVisibleProperty INSTANCE = new InsertClipButtonVisibleProperty();

    public InsertClipButtonVisibleProperty() {
        super(PlayerViewState.class, "isInsertClipButtonVisible", "isInsertClipButtonVisible()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isInsertClipButtonVisible);
    }
}
