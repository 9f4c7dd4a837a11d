/*
 * Wraps a LinearLayout root and the SpinnerView inside it, both supplied by the caller; getRoot
 * returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelnodor.luma.widget.SpinnerView;

import androidx.viewbinding.ViewBinding;

public final class SpinnerBinding implements ViewBinding
{
  public final LinearLayout root;

  public final SpinnerView spinner;

  public SpinnerBinding(LinearLayout root, SpinnerView spinner)
  {
    this.root = root;
    this.spinner = spinner;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    return root;
  }
}
