/*
 * Collects flow values for the claim dispute form and writes them into its binding, with the
 * action code choosing the target. Codes 0 to 3 take an error string and show it under one form
 * field, hiding that label when the string is null or empty. Any other code takes a list and
 * installs a new claimants adapter on the binding's list view n. emit and showFieldError both
 * switch on the same code, so their numbering must stay in step.
 */
package app.dispute;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.google.android.material.textfield.TextInputEditText;

import app.datastore.CallbackAdapter;
import app.ui.binding.ClaimDisputeBinding;

import dispute.ClaimantsAdapter;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class DisputeErrorHandler implements FlowCollector {

    public final int action;
    public final ClaimDisputeBinding binding;

    public DisputeErrorHandler(ClaimDisputeBinding claimDisputeBinding, int action) {
        this.action = action;
        this.binding = claimDisputeBinding;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return showFieldError((String) obj);
            case 1:
                return showFieldError((String) obj);
            case 2:
                return showFieldError((String) obj);
            case 3:
                return showFieldError((String) obj);
            default:
                List list = (List) obj;
                // A new adapter is built for every emitted list instead of the current one being
                // updated.
                ClaimantsAdapter claimantsAdapter = new ClaimantsAdapter(list, new CallbackAdapter(this.binding, 25));
                ((RecyclerView) this.binding.n).setAdapter(claimantsAdapter);
                return unit;
        }
    }

    // Shows the error text under its field and hides the label when there is none
    public final Object showFieldError(String message) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        ClaimDisputeBinding claimDisputeBinding = this.binding;
        switch (i) {
            case 0:
                claimDisputeBinding.d.setText(message);
                // XOR with true negates the empty test: a non-empty message gives VISIBLE, while
                // null or "" gives GONE.
                claimDisputeBinding.d.setVisibility((message == null || message.length() == 0) ^ true ? View.VISIBLE : View.GONE);
                return unit;
            case 1:
                claimDisputeBinding.c.setText(message);
                claimDisputeBinding.c.setVisibility((message == null || message.length() == 0) ^ true ? View.VISIBLE : View.GONE);
                return unit;
            case 2:
                claimDisputeBinding.g.setText(message);
                claimDisputeBinding.g.setVisibility((message == null || message.length() == 0) ^ true ? View.VISIBLE : View.GONE);
                return unit;
            default:
                claimDisputeBinding.b.setText(message);
                claimDisputeBinding.b.setVisibility((message == null || message.length() == 0) ^ true ? View.VISIBLE : View.GONE);
                ((RecyclerView) claimDisputeBinding.n).setVisibility(!(!(((TextInputEditText) claimDisputeBinding.j).isFocused()) && (message == null || message.length() == 0)) ? View.VISIBLE : View.GONE);
                return unit;
        }
    }

}
