/*
 * Kotlin property reference to isPlayerPanelsVisible of this package's ViewState, which defaults
 * to true in its no-argument constructor; get returns the flag boxed.
 */
package app.player.ui2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayerPanelsVisibleProperty extends PropertyReference1Impl {

    public static final PlayerPanelsVisibleProperty INSTANCE = new PlayerPanelsVisibleProperty();

    public PlayerPanelsVisibleProperty() {
        super(ViewState.class, "isPlayerPanelsVisible", "isPlayerPanelsVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isPlayerPanelsVisible);
    }
}
