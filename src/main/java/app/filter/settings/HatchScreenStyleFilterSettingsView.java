/*
 * Settings panel for the hatch-screen filter. It inflates its layout into itself and exposes
 * center X and Y TextViews, an AngleTunerControlView, and sliders for width, sharpness and blend.
 * Callers read and wire these through the getters; the class stores no filter values. It has the
 * same shape as the dot-screen panel, apart from the layout and its ids.
 */
package app.filter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import com.pelnodor.luma.widget.filters.angle.AngleTunerControlView;

public final class HatchScreenStyleFilterSettingsView extends LinearLayout {
   public final AngleTunerControlView angle;
   public final FilterSliderView blend;
   public final TextView centerX;
   public final TextView centerY;
   public final FilterSliderView sharpness;
   public final FilterSliderView width;

   public HatchScreenStyleFilterSettingsView(Context context) {
      // With no AttributeSet constructor, this view can only be created from code.
      super(context, null, 0);
      View root = LayoutInflater.from(context).inflate(R.layout.hatch_screen_style_filter_settings_view, this, true);
      // Lookups run against this view, since inflate attached the layout here. Any missing id
      // fails fast at its null check, and any wrong widget type fails at its cast.
      View view = root.findViewById(R.id.tvHatchScreenCenterX);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.tvHatchScreenCenterX)");
      this.centerX = (TextView)view;
      view = root.findViewById(R.id.tvHatchScreenCenterY);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.tvHatchScreenCenterY)");
      this.centerY = (TextView)view;
      view = root.findViewById(R.id.hatchScreenAngle);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.hatchScreenAngle)");
      this.angle = (AngleTunerControlView)view;
      view = root.findViewById(R.id.hatchScreenWidth);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.hatchScreenWidth)");
      this.width = (FilterSliderView)view;
      view = root.findViewById(R.id.hatchScreenSharpness);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.hatchScreenSharpness)");
      this.sharpness = (FilterSliderView)view;
      view = root.findViewById(R.id.hatchScreenBlend);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.hatchScreenBlend)");
      this.blend = (FilterSliderView)view;
   }

   public final AngleTunerControlView getAngle() {
      return this.angle;
   }

   public final FilterSliderView getBlend() {
      return this.blend;
   }

   public final TextView getCenterX() {
      return this.centerX;
   }

   public final TextView getCenterY() {
      return this.centerY;
   }

   public final FilterSliderView getSharpness() {
      return this.sharpness;
   }

   /**
    * A method called getWidth() would clash with View.getWidth(), hence the name getWidthSlider.
    */
   public final FilterSliderView getWidthSlider() {
      return this.width;
   }
}
