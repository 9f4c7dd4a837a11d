/*
 * Handles clicks for two buttons of the claim dispute popup with one class: the action code given
 * at construction decides whether a click closes the popup window or submits the claim.
 */
package app.dispute;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DisputeClickListener implements View.OnClickListener {

    public final int action;
    public final ClaimDisputePopup owner;

    public DisputeClickListener(ClaimDisputePopup claimDisputePopup, int action) {
        this.action = action;
        this.owner = claimDisputePopup;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ClaimDisputePopup claimDisputePopup = this.owner;
        // Code 0 dismisses the popup; every other code submits.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(claimDisputePopup, "this$0");
                claimDisputePopup.popupWindow.dismiss();
                return;
            default:
                ClaimDisputePopup.submitClaim(claimDisputePopup);
                return;
        }
    }

}
