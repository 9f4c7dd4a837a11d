/*
 * Wraps a window view that already exists, plus its three text buttons, so callers can reach them
 * by field. There is no inflate or bind step, so whoever builds it supplies the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class OptimizeProjectWindowBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * Stores each view as given; nothing here checks for null or checks that the buttons sit under
   * rootView.
   */
  public OptimizeProjectWindowBinding(@NonNull View rootView, @NonNull TextView primaryButton, @NonNull TextView secondaryButton, @NonNull TextView cancelButton)
  {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
