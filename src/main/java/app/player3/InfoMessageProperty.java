/*
 * Property reference for the infoMessage field of PlayerViewState, shared as INSTANCE. get casts
 * its argument to PlayerViewState and returns the stored message object as it is.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class InfoMessageProperty extends PropertyReference1Impl {
    public static final InfoMessageProperty INSTANCE = new InfoMessageProperty();

    public InfoMessageProperty() {
        super(PlayerViewState.class, "infoMessage", "getInfoMessage()Lcom/pelnodor/luma/ui/model/InfoMessage;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).infoMessage;
    }
}
