package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelnodor.luma.ui.custom.rotator.RotatorDrumView;
import com.pelnodor.luma.ui.custom.selectorview.SelectorView;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class ProjectSettingsBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final View tvCurrentProjectSettings;

  @NonNull
  public final SelectorView nptFrameRate;

  @NonNull
  public final SelectorView nptAspectRatio;

  @NonNull
  public final SelectorView nptColorSpace;

  @NonNull
  public final View tvBackgroundColor;

  @NonNull
  public final View ivColorDropper;

  @NonNull
  public final ImageView ivBackgroundColorIcon;

  @NonNull
  public final RotatorDrumView firstDrum;

  @NonNull
  public final RotatorDrumView secondDrum;

  @NonNull
  public final RotatorDrumView thirdDrum;

  public ProjectSettingsBinding(@NonNull View rootView, @NonNull View tvCurrentProjectSettings, @NonNull SelectorView nptFrameRate, @NonNull SelectorView nptAspectRatio, @NonNull SelectorView nptColorSpace, @NonNull View tvBackgroundColor, @NonNull View ivColorDropper, @NonNull ImageView ivBackgroundColorIcon, @NonNull RotatorDrumView firstDrum, @NonNull RotatorDrumView secondDrum, @NonNull RotatorDrumView thirdDrum)
  {
    this.rootView = rootView;
    this.tvCurrentProjectSettings = tvCurrentProjectSettings;
    this.nptFrameRate = nptFrameRate;
    this.nptAspectRatio = nptAspectRatio;
    this.nptColorSpace = nptColorSpace;
    this.tvBackgroundColor = tvBackgroundColor;
    this.ivColorDropper = ivColorDropper;
    this.ivBackgroundColorIcon = ivBackgroundColorIcon;
    this.firstDrum = firstDrum;
    this.secondDrum = secondDrum;
    this.thirdDrum = thirdDrum;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
