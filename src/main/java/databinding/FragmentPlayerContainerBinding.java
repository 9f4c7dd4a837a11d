package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class FragmentPlayerContainerBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  public FragmentPlayerContainerBinding(@NonNull View rootView)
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
