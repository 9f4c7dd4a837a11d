/*
 * Property reference for the isRequestAudioPermissionMode flag of PlayerViewState through
 * INSTANCE. get casts the receiver to PlayerViewState, so any other type throws
 * ClassCastException, and returns the flag as a Boolean.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class RequestAudioPermissionModeProperty extends PropertyReference1Impl {
    public static final RequestAudioPermissionModeProperty INSTANCE = new RequestAudioPermissionModeProperty();

    public RequestAudioPermissionModeProperty() {
        super(PlayerViewState.class, "isRequestAudioPermissionMode", "isRequestAudioPermissionMode()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isRequestAudioPermissionMode);
    }
}
