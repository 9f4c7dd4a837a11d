package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class IncludedLayoutBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  public IncludedLayoutBinding(@NonNull View rootView)
  {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
