package app.player3;

import app.player4.PlayerViewState;
import support.PropertyGetter;

/**
 * Reads isInsertClipButtonEnabled from a player view state given as its untyped argument.
 */
public final class InsertClipButtonEnabledProperty extends PropertyGetter {
    public static final InsertClipButtonEnabledProperty INSTANCE = new InsertClipButtonEnabledProperty();

    public InsertClipButtonEnabledProperty() {
        super(PlayerViewState.class, "isInsertClipButtonEnabled", "isInsertClipButtonEnabled()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isInsertClipButtonEnabled;
    }
}
