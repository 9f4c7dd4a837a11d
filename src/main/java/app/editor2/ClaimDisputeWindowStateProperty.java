/*
 * Exposes ViewState's claimDisputeWindowState as a property reference: the shared INSTANCE casts
 * any receiver to ViewState and returns getClaimDisputeWindowState(), so a receiver of another
 * type throws ClassCastException.
 */
package app.editor2;

import runtime.PropertyReference2;

public final class ClaimDisputeWindowStateProperty extends PropertyReference2 {
   public static final ClaimDisputeWindowStateProperty INSTANCE = new ClaimDisputeWindowStateProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ViewState)receiver).getClaimDisputeWindowState();
   }

   public ClaimDisputeWindowStateProperty() {
      super(ViewState.class, "claimDisputeWindowState", "getClaimDisputeWindowState()Lcom/pelnodor/luma/ui/custom/valsara/claimdispute/ClaimDisputeWindowState;");
   }
}
