/*
 * Kotlin property reference to infoWindowState of PlayerViewState; the constructor records the
 * property name and getter signature, and get casts its argument to PlayerViewState and returns
 * the field as is.
 */
package app.player.ui2;

import app.player4.PlayerViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class InfoWindowStateProperty extends PropertyReference1Impl {

    public static final InfoWindowStateProperty INSTANCE = new InfoWindowStateProperty();

    public InfoWindowStateProperty() {
        super(PlayerViewState.class, "infoWindowState", "getInfoWindowState()Lcom/pelnodor/luma/domain/entity/project/info/InfoWindowState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).infoWindowState;
    }
}
