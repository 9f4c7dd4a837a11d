/*
 * Property reference to isInsertClipButtonEnabled of PlayerViewState, shared as INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class InsertClipButtonEnabledProperty extends PropertyReference1Impl {
    public static final InsertClipButtonEnabledProperty INSTANCE = new InsertClipButtonEnabledProperty();

    public InsertClipButtonEnabledProperty() {
        // The name keeps its is prefix, and the descriptor names isInsertClipButtonEnabled as the
        // boolean getter.
        super(PlayerViewState.class, "isInsertClipButtonEnabled", "isInsertClipButtonEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isInsertClipButtonEnabled;
    }
}
