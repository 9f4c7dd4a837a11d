package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class VeldaDexBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvVeldaDex;

  @NonNull
  public final View enabledView;

  @NonNull
  public final View rotateButton;

  @NonNull
  public final View flipButton;

  @NonNull
  public final ImageView ivAddUserVeldaDexPresets;

  public VeldaDexBinding(@NonNull View rootView, @NonNull RecyclerView rvVeldaDex, @NonNull View enabledView, @NonNull View rotateButton, @NonNull View flipButton, @NonNull ImageView ivAddUserVeldaDexPresets)
  {
    this.rootView = rootView;
    this.rvVeldaDex = rvVeldaDex;
    this.enabledView = enabledView;
    this.rotateButton = rotateButton;
    this.flipButton = flipButton;
    this.ivAddUserVeldaDexPresets = ivAddUserVeldaDexPresets;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
