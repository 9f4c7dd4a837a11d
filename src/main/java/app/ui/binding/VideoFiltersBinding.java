package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class VideoFiltersBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAddUserPresets;

  public VideoFiltersBinding(@NonNull View rootView, @NonNull ImageView ivAddUserPresets)
  {
    this.rootView = rootView;
    this.ivAddUserPresets = ivAddUserPresets;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
