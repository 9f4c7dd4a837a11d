/*
 * Bundles the claim form: a ConstraintLayout root, a close and a submit control, four text inputs
 * with their layouts and error labels, a claimant list and two title labels. The constructor
 * stores the given views without lookup or null checks. It then fills eight extra fields that
 * point at views already held, so either name refers to the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under).
 */
public final class ClaimDisputeBinding implements ViewBinding
{
  private final ConstraintLayout rootView;

  public final ImageView btnClose;
  public final Button btnSubmit;
  public final TextInputEditText edtClaimant;
  public final TextInputEditText edtEmail;
  public final TextInputEditText edtName;
  public final TextInputEditText edtUrl;
  public final RecyclerView rvClaimants;
  public final TextInputLayout tilClaimant;
  public final TextInputLayout tilEmail;
  public final TextInputLayout tilName;
  public final TextInputLayout tilUrl;
  public final TextView tvClaimantError;
  public final TextView tvEmailError;
  public final TextView tvNameError;
  public final TextView tvValsaRaIdTitle;
  public final TextView tvTitle;
  public final TextView tvUrlError;

  // The same views under the names other users read them by.
  public final TextView d;
  /** tvValsaRaIdTitle (the TextViews b..g follow the constructor order: claimant, email, name errors, ValsaRa id title, title, url error). */
  public final TextView e;
  public final TextView c;
  public final TextView g;
  public final TextView b;
  public final RecyclerView n;
  public final TextInputEditText j;
  public final TextInputEditText input;

  public ClaimDisputeBinding(ConstraintLayout rootView, ImageView btnClose, Button btnSubmit, TextInputEditText edtClaimant, TextInputEditText edtEmail, TextInputEditText edtName, TextInputEditText edtUrl, RecyclerView rvClaimants, TextInputLayout tilClaimant, TextInputLayout tilEmail, TextInputLayout tilName, TextInputLayout tilUrl, TextView tvClaimantError, TextView tvEmailError, TextView tvNameError, TextView tvValsaRaIdTitle, TextView tvTitle, TextView tvUrlError)
  {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.edtClaimant = edtClaimant;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtUrl = edtUrl;
    this.rvClaimants = rvClaimants;
    this.tilClaimant = tilClaimant;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilUrl = tilUrl;
    this.tvClaimantError = tvClaimantError;
    this.tvEmailError = tvEmailError;
    this.tvNameError = tvNameError;
    this.tvValsaRaIdTitle = tvValsaRaIdTitle;
    this.tvTitle = tvTitle;
    this.tvUrlError = tvUrlError;
    // The aliases map as follows: b is the claimant error, c the email error, d the name error, e
    // tvValsaRaIdTitle, g the url error and n rvClaimants. tvTitle, btnClose, btnSubmit, edtEmail,
    // edtName, edtUrl and the TextInputLayouts get no alias.
    this.d = tvNameError;
    this.e = tvValsaRaIdTitle;
    this.c = tvEmailError;
    this.g = tvUrlError;
    this.b = tvClaimantError;
    this.n = rvClaimants;
    // Both j and input hold edtClaimant, so the claimant input is reachable under three names
    // while the email, name and url inputs have one each.
    this.j = edtClaimant;
    this.input = edtClaimant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    // Typed ConstraintLayout rather than View, so callers can use it as one without a cast.
    return rootView;
  }
}
