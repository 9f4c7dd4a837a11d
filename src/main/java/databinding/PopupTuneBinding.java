package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class PopupTuneBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final View optionButton;

  public PopupTuneBinding(@NonNull View rootView, @NonNull View optionButton)
  {
    this.rootView = rootView;
    this.optionButton = optionButton;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
