/*
 * Resolves, from one Context, the pixel sizes, colors, drawables and string used to draw storyline
 * items, and keeps them in final fields. The constructor reads everything in a single pass. A few
 * values are derived: line widths come from line heights at 16:9, and total track heights add the
 * vertical padding twice. The getters at the end only return these fields under other names, and
 * several of them share one field.
 */
package app.luma.sorting;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import androidx.core.content.ContextCompat;


import kotlin.math.MathKt;
import resources.ResourceHolder;

public final class StorylineItemStyle {
   public final int arrowThresholdPx;
   public final int basisLineHeight;
   public final int secondaryLineHeight;
   public final int basisLineWidth;
   public final int secondaryLineWidth;
   public final float itemVerticalPadding;
   public final int placeHolderImageOffset;
   public final float itemHorizontalSpacing;
   public final float itemCornerRadiusPx;
   public final float itemCornerRadiusFloat;
   public final float normalLevelStrokeWidth;
   public final float placeHornWidth;
   public final int dragHintExtraHeight;
   public final int defaultSelectorColor;
   public final int audioSelectorColor;
   public final ColorDrawable blankBackground;
   public final int transitionBackgroundColor;
   public final int transitionForegroundColor;
   public final float audioStrokeWidth;
   public final Drawable trimAIndicator;
   public final Drawable trimBIndicator;
   public final Drawable fitFrameIndicator;
   public final Drawable colorIndicator;
   public final Drawable audioIndicator;
   public final Drawable fxIndicator;
   public final Drawable audioEffectsIndicator;
   public final Drawable speedIndicator;
   public final BitmapDrawable proxyRequiredBackground;
   public final BitmapDrawable unsupportedBackground;
   public final BitmapDrawable notFoundBackground;
   public final int hiddenTrackOverlap;
   public final int assetBeforeZeroOverlap;
   public final int lockedTrackOverlap;
   public final int indicatorTextColor;
   public final int indicatorProgressColor;
   public final float indicatorStrokeWidth;
   public final int trimAssetHorizontalMargin;
   public final int trimAssetVerticalMargin;
   public final int errorTextSize;
   public final int indicatorIconSize;
   public final int errorIconSize;
   public final int errorTextColor;
   public final String proxyUnsupportedText;
   public final int previewIconSize;
   public final float audioMeterWidth;
   public final int basisTrackTotalHeight;
   public final int videoTrackTotalHeight;
   public final int audioTrackTotalHeight;



   public StorylineItemStyle(Context context) {
      super();
      this.arrowThresholdPx = context.getResources().getDimensionPixelSize(R.dimen.arrow_threshold_px);
      this.basisLineHeight = context.getResources().getDimensionPixelSize(R.dimen.storyline_basis_line_height);
      this.secondaryLineHeight = context.getResources().getDimensionPixelSize(R.dimen.storyline_secondary_line_height);
      // Width is the height scaled to 16:9, since 1.7777778 is 16/9, then rounded: a 45 px height
      // gives roundToInt(80.0) = 80 px.
      this.basisLineWidth = MathKt.roundToInt((float) context.getResources().getDimensionPixelSize(R.dimen.storyline_basis_line_height) * 1.7777778F);
      // Same 16:9 rule for the secondary line: a 36 px height gives 64 px.
      this.secondaryLineWidth = MathKt.roundToInt((float) context.getResources().getDimensionPixelSize(R.dimen.storyline_secondary_line_height) * 1.7777778F);
      this.itemVerticalPadding = (float) context.getResources().getDimensionPixelSize(R.dimen.storyline_item_vertical_padding);
      // Offset is the vertical padding minus the place_holder_image_correct dimension, for example
      // 6 - 2 = 4 px. It turns negative if the correction is larger than the padding.
      this.placeHolderImageOffset = (int) this.itemVerticalPadding - context.getResources().getDimensionPixelSize(R.dimen.place_holder_image_correct);
      this.itemHorizontalSpacing = (float) context.getResources().getDimensionPixelSize(R.dimen.storyline_item_horizontal_spacing);
      // The same corner radius dimension is read twice. getDimensionPixelSize rounds to whole
      // pixels, so 4.5 px becomes 5 here, while getDimension on the next line keeps 4.5.
      this.itemCornerRadiusPx = context.getResources().getDimensionPixelSize(R.dimen.storyline_item_corner_radius);
      this.itemCornerRadiusFloat = context.getResources().getDimension(R.dimen.storyline_item_corner_radius);
      this.normalLevelStrokeWidth = (float) context.getResources().getDimensionPixelSize(R.dimen.storyline_item_normal_level_stroke_width);
      this.placeHornWidth = context.getResources().getDimensionPixelSize(R.dimen.storyline_place_horn);
      this.dragHintExtraHeight = context.getResources().getDimensionPixelSize(R.dimen.drag_hint_extra_height);
      new ColorDrawable(context.getColor(R.color.storyline_video_basis_bg));
      new ColorDrawable(context.getColor(R.color.storyline_video_bg));
      // These two fields hold color resource IDs, not resolved ARGB values like the colors below,
      // so a reader must resolve them through a Context before drawing.
      this.defaultSelectorColor = R.color.default_valsara_selector;
      this.audioSelectorColor = R.color.audio_valsara_selector;
      this.blankBackground = new ColorDrawable(context.getColor(R.color.storyline_blank_bg));
      this.transitionBackgroundColor = context.getColor(R.color.storyline_transition_bg);
      this.transitionForegroundColor = context.getColor(R.color.storyline_transition_fg);
      this.audioStrokeWidth = (float) context.getResources().getDimensionPixelSize(R.dimen.storyline_item_audio_stroke);
      Object resourceHolder = ResourceHolder.INSTANCE;
      // getDrawable may return null, and the indicator drawables are stored without a check,
      // unlike the three backgrounds below, which handle null explicitly.
      this.trimAIndicator = ContextCompat.getDrawable(context, R.drawable.ic_clip_trim_a_indicator);
      this.trimBIndicator = ContextCompat.getDrawable(context, R.drawable.ic_clip_trim_b_indicator);
      this.fitFrameIndicator = ContextCompat.getDrawable(context, R.drawable.ic_fit_frame_indicator);
      this.colorIndicator = ContextCompat.getDrawable(context, R.drawable.ic_clip_color_indicator);
      this.audioIndicator = ContextCompat.getDrawable(context, R.drawable.ic_clip_audio_indicator);
      this.fxIndicator = ContextCompat.getDrawable(context, R.drawable.ic_clip_fx_indicator);
      this.audioEffectsIndicator = ContextCompat.getDrawable(context, R.drawable.ic_audio_effects_indicator);
      this.speedIndicator = ContextCompat.getDrawable(context, R.drawable.ic_speed_white);
      // The drawable is turned into a Bitmap and wrapped in a BitmapDrawable that repeats on both
      // axes, so it tiles across a clip of any size instead of stretching. A null drawable leaves
      // the field null.
      Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_proxy_required_background);
      BitmapDrawable tiledBackground;
      if (drawable != null) {
         Bitmap bitmap = r_2.z(drawable);
         Resources res = context.getResources();
         BitmapDrawable result = new BitmapDrawable(res, bitmap);
         result.setTileModeX(Shader.TileMode.REPEAT);
         result.setTileModeY(Shader.TileMode.REPEAT);
         tiledBackground = result;
      } else {
         tiledBackground = null;
      }

      this.proxyRequiredBackground = tiledBackground;
      // Same tiling as the proxy background, applied to the unsupported-asset drawable.
      drawable = ContextCompat.getDrawable(context, R.drawable.ic_unsupported_asset_background);
      if (drawable != null) {
         Bitmap bitmap = r_2.z(drawable);
         Resources res = context.getResources();
         BitmapDrawable result = new BitmapDrawable(res, bitmap);
         result.setTileModeX(Shader.TileMode.REPEAT);
         result.setTileModeY(Shader.TileMode.REPEAT);
         tiledBackground = result;
      } else {
         tiledBackground = null;
      }

      this.unsupportedBackground = tiledBackground;
      // Same tiling again, applied to the not-found-media drawable.
      drawable = ContextCompat.getDrawable(context, R.drawable.ic_not_find_media_background);
      if (drawable != null) {
         Bitmap bitmap = r_2.z(drawable);
         Resources res = context.getResources();
         BitmapDrawable result = new BitmapDrawable(res, bitmap);
         result.setTileModeX(Shader.TileMode.REPEAT);
         result.setTileModeY(Shader.TileMode.REPEAT);
         tiledBackground = result;
      } else {
         tiledBackground = null;
      }

      this.notFoundBackground = tiledBackground;
      // Unlike the selector fields above, these overlap fields hold resolved colors.
      this.hiddenTrackOverlap = context.getColor(R.color.hided_track_overlap);
      this.assetBeforeZeroOverlap = context.getColor(R.color.asset_before_zero_overlap);
      this.lockedTrackOverlap = context.getColor(R.color.locked_track_overlap);
      this.indicatorTextColor = context.getColor(R.color.white_30);
      this.indicatorProgressColor = context.getColor(R.color.white);
      // This is the only stroke width here not read from a dimension resource, so it stays 1.0 on
      // every screen density.
      this.indicatorStrokeWidth = 1.0F;
      this.trimAssetHorizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.main_margin_2dp);
      this.trimAssetVerticalMargin = context.getResources().getDimensionPixelSize(R.dimen.main_margin_4dp);
      // errorTextSize and indicatorIconSize reuse main_margin_4dp, the same dimension as
      // trimAssetVerticalMargin, so changing that resource changes all three.
      this.errorTextSize = context.getResources().getDimensionPixelSize(R.dimen.main_margin_4dp);
      this.indicatorIconSize = context.getResources().getDimensionPixelSize(R.dimen.main_margin_4dp);
      this.errorIconSize = context.getResources().getDimensionPixelSize(R.dimen.storyline_item_indicator_icon_size);
      this.errorTextColor = context.getColor(R.color.red_500);
      String text = context.getString(R.string.proxy_rendering__required);
      Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026roxy_rendering__required)");
      text = context.getString(R.string.proxy_rendering__unsupported);
      Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026y_rendering__unsupported)");
      this.proxyUnsupportedText = text;
      this.previewIconSize = context.getResources().getDimensionPixelSize(R.dimen.main_margin_16dp);
      // The width comes from an sp text-size dimension, so in pixels it follows the user's font
      // scale as well as screen density.
      this.audioMeterWidth = (float) context.getResources().getDimensionPixelSize(R.dimen.text_size_12sp);
      // Padding counts once above and once below each track: a 60 px track with 6 px padding
      // totals 72 px. The cast loses nothing, because the padding was read as a whole pixel count.
      int verticalPaddings = (int) (this.itemVerticalPadding * 2);
      this.basisTrackTotalHeight = context.getResources().getDimensionPixelSize(R.dimen.storyline__basis_track_height) + verticalPaddings;
      this.videoTrackTotalHeight = context.getResources().getDimensionPixelSize(R.dimen.storyline__video_track_height) + verticalPaddings;
      this.audioTrackTotalHeight = context.getResources().getDimensionPixelSize(R.dimen.storyline__audio_track_height) + verticalPaddings;
   }



   // The names StorylineAssetView reads, each one of the values above.
   public final int getPrimaryTrackHeight() { return this.basisTrackTotalHeight; }
   public final int getSecondaryTrackHeight() { return this.videoTrackTotalHeight; }
   public final int getOtherTrackHeight() { return this.audioTrackTotalHeight; }
   /**
    * Returns the rounded whole-pixel radius, not itemCornerRadiusFloat.
    */
   public final float getItemCornerRadius() { return this.itemCornerRadiusPx; }
   public final float getLevelStrokeWidth() { return this.normalLevelStrokeWidth; }
   /**
    * Returns the same field as getLevelStrokeWidth, so selected and level strokes always have
    * equal width.
    */
   public final float getSelectedStrokeWidth() { return this.normalLevelStrokeWidth; }
   public final float getWaveformStrokeWidth() { return this.audioStrokeWidth; }
   /**
    * The waveform fill uses the white color, and its stroke uses white_30 through
    * indicatorTextColor.
    */
   public final int getWaveformColor() { return this.indicatorProgressColor; }
   public final int getWaveformStrokeColor() { return this.indicatorTextColor; }
   /**
    * This is a color resource ID, not a resolved color.
    */
   public final int getClipSelectorColor() { return this.defaultSelectorColor; }
   public final int getTrimOverlayColor() { return this.assetBeforeZeroOverlap; }
   public final int getHiddenAssetOverlay() { return this.hiddenTrackOverlap; }
   // text_size_12sp, read into audioMeterWidth.
   public final float getTextSize12sp() { return this.audioMeterWidth; }
   public final int getUnsupportedTextColor() { return this.errorTextColor; }
   public final String getUnsupportedText() { return this.proxyUnsupportedText; }
   /**
    * Unsupported text padding, icon start padding and icon spacing all return the 2 dp margin;
    * icon top padding and getMargin4dpStart both return the 4 dp one.
    */
   public final int getUnsupportedTextPadding() { return this.trimAssetHorizontalMargin; }
   public final int getIconsStartPadding() { return this.trimAssetHorizontalMargin; }
   public final int getIconTopPadding() { return this.trimAssetVerticalMargin; }
   public final int getIconSpacing() { return this.trimAssetHorizontalMargin; }
   // main_margin_4dp.
   public final int getMargin4dpStart() { return this.trimAssetVerticalMargin; }
}
