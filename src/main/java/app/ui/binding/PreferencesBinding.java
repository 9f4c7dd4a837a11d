package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class PreferencesBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final View pngButton;

  @NonNull
  public final View jpegButton;

  public PreferencesBinding(@NonNull View rootView, @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull View pngButton, @NonNull View jpegButton)
  {
    this.rootView = rootView;
    this.toggleGroup = toggleGroup;
    this.pngButton = pngButton;
    this.jpegButton = jpegButton;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
