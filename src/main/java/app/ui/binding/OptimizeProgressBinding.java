package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class OptimizeProgressBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final View progressBar;

  public OptimizeProgressBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull TextView fileNameText, @NonNull View progressBar)
  {
    this.rootView = rootView;
    this.titleText = titleText;
    this.fileNameText = fileNameText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
