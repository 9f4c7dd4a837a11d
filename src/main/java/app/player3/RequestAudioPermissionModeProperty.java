package app.player3;

import app.player4.PlayerViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads isRequestAudioPermissionMode from a PlayerViewState. The value is
 * returned boxed as a Boolean.
 */
public final class RequestAudioPermissionModeProperty extends PropertyReference2 {
    public static final RequestAudioPermissionModeProperty INSTANCE = new RequestAudioPermissionModeProperty();

    public RequestAudioPermissionModeProperty() {
        super(PlayerViewState.class, "isRequestAudioPermissionMode", "isRequestAudioPermissionMode()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isRequestAudioPermissionMode);
    }
}
