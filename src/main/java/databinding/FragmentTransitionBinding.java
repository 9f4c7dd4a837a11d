package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class FragmentTransitionBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout surfaceContainer;

  public FragmentTransitionBinding(@NonNull View rootView, @NonNull FrameLayout surfaceContainer)
  {
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
