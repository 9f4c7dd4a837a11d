/*
 * Holds a LinearLayout header with its icon and title views, all supplied by the caller. getRoot
 * and getRootLayout return the same object; getRootLayout is typed as LinearLayout, so callers
 * need no cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding
{
  // Identifies which layout this binding instance was built for.
  public final int variant;

  public final LinearLayout root;

  public final ImageView icon;

  public final TextView title;

  public HeaderBinding(LinearLayout root, ImageView icon, TextView title, int variant)
  {
    this.variant = variant;
    this.root = root;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    return root;
  }

  @NonNull
  public final LinearLayout getRootLayout()
  {
    return root;
  }
}
