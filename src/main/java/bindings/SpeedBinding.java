/*
 * Inflates or binds the speed layout and holds its views, so callers get the FPS label, the two
 * switches and the speed slider without looking them up. The inflate overloads all end in the
 * three-argument form, which hands the new root to bind. bind looks up each required child and
 * throws if one is missing, so a returned binding has every field set.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.speed.SpeedSliderView;

/**
 * Holds the views of R.layout.speed; fields as the code that reads them names them.
 */
public final class SpeedBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final View swPitch;

  @NonNull
  public final View swReverse;

  @NonNull
  public final CheckBox reverseSwitch;

  @NonNull
  public final SpeedSliderView speedSlider;

  @NonNull
  public final CheckBox pitchSwitch;

  public SpeedBinding(@NonNull View rootView, @NonNull TextView tvFps, @NonNull View swPitch, @NonNull View swReverse, @NonNull CheckBox reverseSwitch, @NonNull SpeedSliderView speedSlider, @NonNull CheckBox pitchSwitch)
  {
    this.rootView = rootView;
    this.tvFps = tvFps;
    this.swPitch = swPitch;
    this.swReverse = swReverse;
    this.reverseSwitch = reverseSwitch;
    this.speedSlider = speedSlider;
    this.pitchSwitch = pitchSwitch;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static SpeedBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static SpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflates with attachToRoot false so the parent only supplies layout params. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.speed, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedBinding bind(@NonNull View rootView)
  {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // first missing view's id. Lookups run tvFps, swPitch, swReverse, speedSlider.
    missingId:
    {
      id = R.id.tvFps;
      TextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null)
      {
        break missingId;
      }

      id = R.id.swPitch;
      View swPitch = ViewBindings.findChildViewById(rootView, id);
      if (swPitch == null)
      {
        break missingId;
      }

      id = R.id.swReverse;
      View swReverse = ViewBindings.findChildViewById(rootView, id);
      if (swReverse == null)
      {
        break missingId;
      }

      // The reverse and pitch switches are one view each under two names (swReverse/reverseSwitch, swPitch/pitchSwitch).
      CheckBox reverseSwitch = (CheckBox) swReverse;

      id = R.id.speedSlider;
      SpeedSliderView speedSlider = ViewBindings.findChildViewById(rootView, id);
      if (speedSlider == null)
      {
        break missingId;
      }

      // The pitch view must be a CheckBox. Any other view type makes this cast throw
      // ClassCastException instead of the missing-view error below.
      CheckBox pitchSwitch = (CheckBox) swPitch;

      return new SpeedBinding(rootView, tvFps, swPitch, swReverse, reverseSwitch, speedSlider, pitchSwitch);
    }
    // getResourceName turns the id into its full resource name, for example
    // package:id/speedSlider, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
