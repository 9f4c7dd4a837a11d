package app.focus;

import android.view.View;

import app.ui.binding.ClaimDisputeBinding;

/**
 * Focus listener of the claim dispute form, chosen by kind; kind 3 (the claimant field) shows the
 * claimant list while the field has focus and hides it when focus leaves, as the form's state
 * handler does for the claimant list.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final ClaimDisputeBinding binding;
    public final int kind;

    public FocusListener(ClaimDisputeBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        binding.rvClaimants.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }
}
