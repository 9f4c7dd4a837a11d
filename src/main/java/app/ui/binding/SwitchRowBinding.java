/*
 * Holds a ConstraintLayout row with an icon, a label and three SwitchMaterial toggles, all passed
 * in by the caller together with a variant code; getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding
{
  // Identifies which layout this binding instance was built for.
  public final int variant;

  public final ConstraintLayout root;

  public final ImageView icon;

  public final SwitchMaterial switchOne;

  public final SwitchMaterial switchTwo;

  public final SwitchMaterial switchThree;

  public final TextView label;

  /**
   * Every field is final and set once here, so a binding cannot be pointed at different views
   * after it is constructed.
   */
  public SwitchRowBinding(ConstraintLayout root, ImageView icon, SwitchMaterial switchOne,
      SwitchMaterial switchTwo, SwitchMaterial switchThree, TextView label, int variant)
  {
    this.variant = variant;
    this.root = root;
    this.icon = icon;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.label = label;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    return root;
  }
}
