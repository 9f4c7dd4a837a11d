package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class DialogProxyProgressBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final View isClickable;

  public DialogProxyProgressBinding(@NonNull View rootView, @NonNull View isClickable)
  {
    this.rootView = rootView;
    this.isClickable = isClickable;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
