/*
 * Settings panel for the circle-screen filter. It inflates its layout into itself and exposes two
 * TextViews for the center coordinates plus sliders for width, sharpness and blend. Callers fetch
 * the controls through the getters to fill in values and attach listeners; the class stores no
 * values of its own.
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

public final class CircleScreenStyleFilterSettingsView extends LinearLayout {
   public final FilterSliderView blend;
   public final TextView centerX;
   public final TextView centerY;
   public final FilterSliderView sharpness;
   public final FilterSliderView width;

   public CircleScreenStyleFilterSettingsView(Context context) {
      // Only a Context constructor exists, so this view is built in code; XML inflation needs a
      // (Context, AttributeSet) constructor.
      super(context, null, 0);
      View root = LayoutInflater.from(context).inflate(R.layout.circle_screen_style_filter_settings_view, this, true);
      // Each lookup fails fast at its null check if the layout lacks the id, and the cast fails if
      // the widget type differs.
      View view = root.findViewById(R.id.tvCircleScreenCenterX);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.tvCircleScreenCenterX)");
      this.centerX = (TextView)view;
      view = root.findViewById(R.id.tvCircleScreenCenterY);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.tvCircleScreenCenterY)");
      this.centerY = (TextView)view;
      view = root.findViewById(R.id.circleScreenWidth);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.circleScreenWidth)");
      this.width = (FilterSliderView)view;
      view = root.findViewById(R.id.circleScreenSharpness);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.circleScreenSharpness)");
      this.sharpness = (FilterSliderView)view;
      view = root.findViewById(R.id.circleScreenBlend);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.circleScreenBlend)");
      this.blend = (FilterSliderView)view;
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
    * Named getWidthSlider because a method called getWidth() would collide with View.getWidth(),
    * which returns the pixel width.
    */
   public final FilterSliderView getWidthSlider() {
      return this.width;
   }
}
