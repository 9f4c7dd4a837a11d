package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnodor.luma.widget.colorpanel.ColorPanel;
import com.pelnodor.luma.widget.colorwheel.ColorWheel;
import com.pelnodor.luma.widget.filters.FilterSliderView;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under).
 */
public final class ColorTintBinding implements ViewBinding
{
  private final ConstraintLayout rootView;

  public final FilterSliderView brightnessTunebar;
  public final ImageView btnDone;
  public final ColorPanel colorPanel;
  public final ColorWheel colorWheel;
  public final EditText etColor;
  public final FilterSliderView saturationTunebar;

  // The same views under the names other users read them by.
  public final EditText hexInput;
  public final ColorWheel colorPicker;

  public ColorTintBinding(ConstraintLayout rootView, FilterSliderView brightnessTunebar, ImageView btnDone, ColorPanel colorPanel, ColorWheel colorWheel, EditText etColor, FilterSliderView saturationTunebar)
  {
    this.rootView = rootView;
    this.brightnessTunebar = brightnessTunebar;
    this.btnDone = btnDone;
    this.colorPanel = colorPanel;
    this.colorWheel = colorWheel;
    this.etColor = etColor;
    this.saturationTunebar = saturationTunebar;
    this.hexInput = etColor;
    this.colorPicker = colorWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
