/*
 * Holds a ConstraintLayout row with two icons, title and info texts and a divider, all supplied by
 * the caller along with a variant code; getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class VariantItemBinding implements ViewBinding
{
  // Identifies which layout this binding instance was built for.
  public final int variant;

  public final ConstraintLayout root;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final TextView titleText;

  public final TextView infoText;

  /**
   * Declared as View rather than a narrower type, so any view class can serve as the divider.
   */
  public final View divider;

  /**
   * The fields are final and assigned once, so each binding stays tied to the same views for its
   * whole life.
   */
  public VariantItemBinding(ConstraintLayout root, ImageView iconOne, ImageView iconTwo,
      TextView titleText, TextView infoText, View divider, int variant)
  {
    this.variant = variant;
    this.root = root;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.titleText = titleText;
    this.infoText = infoText;
    this.divider = divider;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    return root;
  }
}
