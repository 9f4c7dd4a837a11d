package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import com.pelnodor.luma.widget.filters.angle.AngleTunerControlView;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under).
 */
public final class PercentBinding implements ViewBinding
{
  private final LinearLayout rootView;

  public final AngleTunerControlView avRotationAngle;
  public final AngleTunerControlView avShadowAngle;
  public final MaterialButton bBottomGravity;
  public final MaterialButton bCenterHorizontalGravity;
  public final MaterialButton bCenterVerticalGravity;
  public final MaterialButton bEndGravity;
  public final MaterialButton bStartGravity;
  public final MaterialButton bTopGravity;
  public final MaterialButtonToggleGroup btgTextHorizontalGravity;
  public final MaterialButtonToggleGroup btgTextVerticalGravity;
  public final ConstraintLayout edgeSettingsContainer;
  public final ConstraintLayout faceSettingsContainer;
  public final LinearLayout fontSettingsContainer;
  public final FilterSliderView fsvCenterX;
  public final FilterSliderView fsvCenterY;
  public final FilterSliderView fsvEdgeOpacity;
  public final FilterSliderView fsvEdgeWidth;
  public final FilterSliderView fsvFaceOpacity;
  public final FilterSliderView fsvFontSize;
  public final FilterSliderView fsvLineSpacing;
  public final FilterSliderView fsvOpacity;
  public final FilterSliderView fsvScale;
  public final FilterSliderView fsvScaleX;
  public final FilterSliderView fsvScaleY;
  public final FilterSliderView fsvShadowBlur;
  public final FilterSliderView fsvShadowDistance;
  public final FilterSliderView fsvShadowOpacity;
  public final LinearLayout imageSettingsContainer;
  public final ImageView ivEdgeColorDropper;
  public final ImageView ivEdgeColorSwatch;
  public final ImageView ivFaceColorDropper;
  public final ImageView ivFaceColorSwatch;
  public final ImageView ivShadowColorDropper;
  public final ImageView ivShadowColorSwatch;
  public final TextView tvFontSelector;

  public PercentBinding(LinearLayout rootView, AngleTunerControlView avRotationAngle, AngleTunerControlView avShadowAngle, MaterialButton bBottomGravity, MaterialButton bCenterHorizontalGravity, MaterialButton bCenterVerticalGravity, MaterialButton bEndGravity, MaterialButton bStartGravity, MaterialButton bTopGravity, MaterialButtonToggleGroup btgTextHorizontalGravity, MaterialButtonToggleGroup btgTextVerticalGravity, ConstraintLayout edgeSettingsContainer, ConstraintLayout faceSettingsContainer, LinearLayout fontSettingsContainer, FilterSliderView fsvCenterX, FilterSliderView fsvCenterY, FilterSliderView fsvEdgeOpacity, FilterSliderView fsvEdgeWidth, FilterSliderView fsvFaceOpacity, FilterSliderView fsvFontSize, FilterSliderView fsvLineSpacing, FilterSliderView fsvOpacity, FilterSliderView fsvScale, FilterSliderView fsvScaleX, FilterSliderView fsvScaleY, FilterSliderView fsvShadowBlur, FilterSliderView fsvShadowDistance, FilterSliderView fsvShadowOpacity, LinearLayout imageSettingsContainer, ImageView ivEdgeColorDropper, ImageView ivEdgeColorSwatch, ImageView ivFaceColorDropper, ImageView ivFaceColorSwatch, ImageView ivShadowColorDropper, ImageView ivShadowColorSwatch, TextView tvFontSelector)
  {
    this.rootView = rootView;
    this.avRotationAngle = avRotationAngle;
    this.avShadowAngle = avShadowAngle;
    this.bBottomGravity = bBottomGravity;
    this.bCenterHorizontalGravity = bCenterHorizontalGravity;
    this.bCenterVerticalGravity = bCenterVerticalGravity;
    this.bEndGravity = bEndGravity;
    this.bStartGravity = bStartGravity;
    this.bTopGravity = bTopGravity;
    this.btgTextHorizontalGravity = btgTextHorizontalGravity;
    this.btgTextVerticalGravity = btgTextVerticalGravity;
    this.edgeSettingsContainer = edgeSettingsContainer;
    this.faceSettingsContainer = faceSettingsContainer;
    this.fontSettingsContainer = fontSettingsContainer;
    this.fsvCenterX = fsvCenterX;
    this.fsvCenterY = fsvCenterY;
    this.fsvEdgeOpacity = fsvEdgeOpacity;
    this.fsvEdgeWidth = fsvEdgeWidth;
    this.fsvFaceOpacity = fsvFaceOpacity;
    this.fsvFontSize = fsvFontSize;
    this.fsvLineSpacing = fsvLineSpacing;
    this.fsvOpacity = fsvOpacity;
    this.fsvScale = fsvScale;
    this.fsvScaleX = fsvScaleX;
    this.fsvScaleY = fsvScaleY;
    this.fsvShadowBlur = fsvShadowBlur;
    this.fsvShadowDistance = fsvShadowDistance;
    this.fsvShadowOpacity = fsvShadowOpacity;
    this.imageSettingsContainer = imageSettingsContainer;
    this.ivEdgeColorDropper = ivEdgeColorDropper;
    this.ivEdgeColorSwatch = ivEdgeColorSwatch;
    this.ivFaceColorDropper = ivFaceColorDropper;
    this.ivFaceColorSwatch = ivFaceColorSwatch;
    this.ivShadowColorDropper = ivShadowColorDropper;
    this.ivShadowColorSwatch = ivShadowColorSwatch;
    this.tvFontSelector = tvFontSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot()
  {
    return rootView;
  }
}
