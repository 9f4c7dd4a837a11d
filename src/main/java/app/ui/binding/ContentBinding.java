/*
 * Groups a ConstraintLayout row with its icon, label and divider views, all built elsewhere and
 * passed in; nothing is inflated here, and getRoot returns the layout passed as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding
{
  // Identifies which layout this binding instance was built for.
  public final int variant;

  public final ConstraintLayout root;

  public final ImageView icon;

  public final TextView label;

  public final View divider;

  /**
   * The parameters come in a different order from the fields, so callers must pass them by this
   * signature.
   */
  public ContentBinding(int variant, View divider, ImageView icon, TextView label,
      ConstraintLayout root)
  {
    this.variant = variant;
    this.root = root;
    this.icon = icon;
    this.label = label;
    this.divider = divider;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    return root;
  }
}
