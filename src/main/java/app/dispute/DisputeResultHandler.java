/*
 * Collects two flows for the claim dispute popup, chosen by the action code. Code 0 receives a
 * DisputeResult and shows a confirmation dialog only when it equals SentSuccess; the dialog's OK
 * button is wired back to the popup, and other results are ignored. Any other code writes the
 * received string into the binding's field e.
 */
package app.dispute;

import android.app.AlertDialog;

import kotlin.Unit;

import com.luma_touch.lumafusion.edu.R;
import kotlin.jvm.internal.Intrinsics;

import app.settings2.MultiActionClickListener;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DisputeResultHandler implements FlowCollector {

    public final int action;
    public final ClaimDisputePopup owner;

    public DisputeResultHandler(ClaimDisputePopup claimDisputePopup, int action) {
        this.action = action;
        this.owner = claimDisputePopup;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        ClaimDisputePopup owner = this.owner;
        switch (i) {
            case 0:
                if (Intrinsics.areEqual((DisputeResult) obj, SentSuccess.INSTANCE)) {
                    new AlertDialog.Builder(owner.getContext()).setMessage(R.string.dispute_successfully_sent).setPositiveButton(R.string.OK, new MultiActionClickListener(owner, 1)).show();
                }
                return unit;
            default:
                owner.binding.e.setText((String) obj);
                return unit;
        }
    }

}
