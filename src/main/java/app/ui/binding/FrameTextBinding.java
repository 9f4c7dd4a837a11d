/*
 * Pairs a FrameLayout root with its label TextView; the caller passes both views and a variant
 * code, and getRoot hands back the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding
{
  // Identifies which layout this binding instance was built for.
  public final int variant;

  public final FrameLayout root;

  public final TextView label;

  public FrameTextBinding(FrameLayout root, TextView label, int variant)
  {
    this.variant = variant;
    this.root = root;
    this.label = label;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    return root;
  }
}
