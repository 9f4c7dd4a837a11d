package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class ColorTintBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final View colorPicker;

  @NonNull
  public final TextView hexInput;

  public ColorTintBinding(@NonNull View rootView, @NonNull View colorPicker, @NonNull TextView hexInput)
  {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.hexInput = hexInput;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
