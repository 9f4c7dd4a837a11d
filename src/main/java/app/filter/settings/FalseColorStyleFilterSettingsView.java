/*
 * Settings panel for the false-color filter. It inflates its layout into itself and exposes a dark
 * tint row and a light tint row, each with a swatch ImageView and a dropper ImageView, plus a
 * blend slider. No listeners or colors are set here; callers fetch the views through the getters
 * and wire them.
 */
package app.filter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class FalseColorStyleFilterSettingsView extends LinearLayout {
   public final FilterSliderView blend;
   public final ImageView ivDarkColorDropper;
   public final ImageView ivDarkColorSwatch;
   public final ImageView ivLightColorDropper;
   public final ImageView ivLightColorSwatch;
   /**
    * Typed as plain View, so no cast is applied and any widget type under this id is accepted.
    */
   public final View lightTintLayout;
   /**
    * Holds the view found under darkTintLayout; getDarkTintLayout is its accessor, whatever the
    * field is called.
    */
   public final View tintLayout;

   public FalseColorStyleFilterSettingsView(Context context) {
      super(context, null, 0);
      View root = LayoutInflater.from(context).inflate(R.layout.false_color_style_filter_settings_view, this, true);
      // inflate attached the layout to this view, so root is this view. Each missing id fails at
      // its null check, and each ImageView or slider cast fails on a different widget type.
      View view = root.findViewById(R.id.darkTintLayout);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.darkTintLayout)");
      this.tintLayout = view;
      view = root.findViewById(R.id.lightTintLayout);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.lightTintLayout)");
      this.lightTintLayout = view;
      view = root.findViewById(R.id.ivDarkColorSwatch);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.ivDarkColorSwatch)");
      this.ivDarkColorSwatch = (ImageView)view;
      view = root.findViewById(R.id.ivLightColorSwatch);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.ivLightColorSwatch)");
      this.ivLightColorSwatch = (ImageView)view;
      view = root.findViewById(R.id.ivDarkColorDropper);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.ivDarkColorDropper)");
      this.ivDarkColorDropper = (ImageView)view;
      view = root.findViewById(R.id.ivLightColorDropper);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.ivLightColorDropper)");
      this.ivLightColorDropper = (ImageView)view;
      view = root.findViewById(R.id.falseColorBlend);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.falseColorBlend)");
      this.blend = (FilterSliderView)view;
   }

   public final FilterSliderView getBlend() {
      return this.blend;
   }

   /**
    * Returns tintLayout, the view found under the darkTintLayout id.
    */
   public final View getDarkTintLayout() {
      return this.tintLayout;
   }

   public final ImageView getIvDarkColorDropper() {
      return this.ivDarkColorDropper;
   }

   public final ImageView getIvDarkColorSwatch() {
      return this.ivDarkColorSwatch;
   }

   public final ImageView getIvLightColorDropper() {
      return this.ivLightColorDropper;
   }

   public final ImageView getIvLightColorSwatch() {
      return this.ivLightColorSwatch;
   }

   public final View getLightTintLayout() {
      return this.lightTintLayout;
   }
}
