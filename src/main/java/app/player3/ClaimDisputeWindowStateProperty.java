/*
 * Property reference to claimDisputeWindowState of PlayerViewState, held as one shared INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClaimDisputeWindowStateProperty extends PropertyReference1Impl {
    public static final ClaimDisputeWindowStateProperty INSTANCE = new ClaimDisputeWindowStateProperty();

    public ClaimDisputeWindowStateProperty() {
        super(PlayerViewState.class, "claimDisputeWindowState", "getClaimDisputeWindowState()Lcom/pelnodor/luma/ui/custom/valsara/claimdispute/ClaimDisputeWindowState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; receivers of another type throw ClassCastException.
        return ((PlayerViewState) obj).claimDisputeWindowState;
    }
}
