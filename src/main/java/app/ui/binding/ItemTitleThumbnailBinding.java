package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under). Fields a constructor does not take stay null; variant
 * records which constructor built it.
 */
public final class ItemTitleThumbnailBinding implements ViewBinding
{
  private final ConstraintLayout rootView;

  public final MaterialButton btnSelectionNumber;
  public final ImageView thumb;
  public final TextView tvInfo;
  public final TextView tvName;
  public final View vSelector;

  public final int variant;

  public ItemTitleThumbnailBinding(ConstraintLayout rootView, MaterialButton btnSelectionNumber, ImageView thumb, TextView tvInfo, TextView tvName, View vSelector, int variantArg)
  {
    this.rootView = rootView;
    this.btnSelectionNumber = btnSelectionNumber;
    this.thumb = thumb;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.vSelector = vSelector;
    this.variant = variantArg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
