/*
 * Gathers the views of a text and image settings panel so its users can reach each slider, angle
 * tuner, gravity button and colour swatch by field. There is no inflate or bind method: the caller
 * looks the views up and hands them all to the single constructor in one call. Most views are then
 * reachable under two names, the id-style field and an alias field holding the same object. A
 * listener set through either name therefore lands on the same view.
 */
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
  /**
   * The panel's root, returned by getRoot; like the four settings containers, it has no alias.
   */
  private final LinearLayout rootView;

  /**
   * Every id-named field below except edgeSettingsContainer, faceSettingsContainer,
   * fontSettingsContainer and imageSettingsContainer is copied into an alias field, so those four
   * containers are reachable only under these names.
   */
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

  // The same views under the names other users read them by.
  public final FilterSliderView opacitySlider;
  public final FilterSliderView centerXSlider;
  public final FilterSliderView centerYSlider;
  public final ImageView shadowColorButton;
  public final ImageView shadowColorView;
  public final FilterSliderView shadowOpacitySlider;
  public final AngleTunerControlView shadowAngleTuner;
  public final FilterSliderView shadowDistanceSlider;
  public final FilterSliderView shadowBlurSlider;
  public final FilterSliderView scaleSlider;
  public final FilterSliderView scaleXSlider;
  public final FilterSliderView scaleYSlider;
  public final AngleTunerControlView rotationTuner;
  public final FilterSliderView faceOpacitySlider;
  public final ImageView faceColorButton;
  public final ImageView faceColorView;
  public final FilterSliderView edgeOpacitySlider;
  public final FilterSliderView edgeWidthSlider;
  public final ImageView edgeColorButton;
  public final ImageView edgeColorView;
  public final FilterSliderView fontSizeSlider;
  public final FilterSliderView lineSpacingSlider;
  public final MaterialButtonToggleGroup verticalGroup;
  public final MaterialButton alignTopButton;
  public final MaterialButton alignMiddleButton;
  public final MaterialButton alignBottomButton;
  public final MaterialButtonToggleGroup horizontalGroup;
  public final MaterialButton alignLeftButton;
  public final MaterialButton alignCenterButton;
  public final MaterialButton alignRightButton;
  public final TextView fontNameView;

  /**
   * Takes the views positionally in alphabetical id order. Many arguments share a type (fourteen
   * FilterSliderView, six MaterialButton, six ImageView), so swapping two of the same type still
   * compiles but wires the wrong view to both of its names.
   */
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
    // From here each alias is set from the same argument as its id-named field, so the two names
    // are one object. For example, alignLeftButton is bStartGravity and alignRightButton is
    // bEndGravity. Changing which view an alias points to means editing these lines, not the
    // parameter list.
    this.opacitySlider = fsvOpacity;
    this.centerXSlider = fsvCenterX;
    this.centerYSlider = fsvCenterY;
    // The colour rows map each dropper view to a ...Button alias and each swatch view to a ...View
    // alias; the same split repeats below for face and edge.
    this.shadowColorButton = ivShadowColorDropper;
    this.shadowColorView = ivShadowColorSwatch;
    this.shadowOpacitySlider = fsvShadowOpacity;
    this.shadowAngleTuner = avShadowAngle;
    this.shadowDistanceSlider = fsvShadowDistance;
    this.shadowBlurSlider = fsvShadowBlur;
    this.scaleSlider = fsvScale;
    this.scaleXSlider = fsvScaleX;
    this.scaleYSlider = fsvScaleY;
    this.rotationTuner = avRotationAngle;
    this.faceOpacitySlider = fsvFaceOpacity;
    this.faceColorButton = ivFaceColorDropper;
    this.faceColorView = ivFaceColorSwatch;
    this.edgeOpacitySlider = fsvEdgeOpacity;
    this.edgeWidthSlider = fsvEdgeWidth;
    this.edgeColorButton = ivEdgeColorDropper;
    this.edgeColorView = ivEdgeColorSwatch;
    this.fontSizeSlider = fsvFontSize;
    this.lineSpacingSlider = fsvLineSpacing;
    // Vertical group and its buttons: top, centre-vertical and bottom gravity become
    // alignTopButton, alignMiddleButton and alignBottomButton.
    this.verticalGroup = btgTextVerticalGravity;
    this.alignTopButton = bTopGravity;
    this.alignMiddleButton = bCenterVerticalGravity;
    this.alignBottomButton = bBottomGravity;
    // Horizontal group: start, centre-horizontal and end gravity become alignLeftButton,
    // alignCenterButton and alignRightButton. The left and right names therefore always hold the
    // start and end buttons.
    this.horizontalGroup = btgTextHorizontalGravity;
    this.alignLeftButton = bStartGravity;
    this.alignCenterButton = bCenterHorizontalGravity;
    this.alignRightButton = bEndGravity;
    this.fontNameView = tvFontSelector;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the ViewBinding return type so callers need
   * no cast. It is exactly the object passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot()
  {
    return rootView;
  }
}
