/*
 * Kotlin property reference for the amountCenterControlState field of PlayerViewState, kept as one
 * shared INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AmountCenterControlStateProperty extends PropertyReference1Impl {
    public static final AmountCenterControlStateProperty INSTANCE = new AmountCenterControlStateProperty();

    public AmountCenterControlStateProperty() {
        super(PlayerViewState.class, "amountCenterControlState", "getAmountCenterControlState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/AmountCenterControlState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly instead of calling the getter named in the descriptor; a
        // receiver of any other type throws ClassCastException.
        return ((PlayerViewState) obj).amountCenterControlState;
    }
}
