package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under). Fields a constructor does not take stay null; variant
 * records which constructor built it.
 */
public final class ItemTitleListBinding implements ViewBinding
{
  private final ConstraintLayout rootView;

  public final MaterialButton btnListSelectionNumber;
  public final Guideline guideline3;
  public final ImageView thumb;
  public final TextView tvInfo;
  public final TextView tvName;
  public final View vListSelector;

  public final int variant;

  public ItemTitleListBinding(ConstraintLayout rootView, MaterialButton btnListSelectionNumber, Guideline guideline3, ImageView thumb, TextView tvInfo, TextView tvName, View vListSelector, int variantArg)
  {
    this.rootView = rootView;
    this.btnListSelectionNumber = btnListSelectionNumber;
    this.guideline3 = guideline3;
    this.thumb = thumb;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.vListSelector = vListSelector;
    this.variant = variantArg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
