/*
 * Settings panel for the color-edges filter. It inflates its layout into itself and exposes the
 * intensity and blend sliders through getters.
 */
package app.filter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class ColorEdgesStyleFilterSettingsView extends LinearLayout {
   public final FilterSliderView blend;
   public final FilterSliderView intensity;

   public ColorEdgesStyleFilterSettingsView(Context context) {
      super(context, null, 0);
      View root = LayoutInflater.from(context).inflate(R.layout.color_edges_style_filter_settings_view, this, true);
      // inflate attached the layout to this view, so root is this view. A missing id fails at the
      // null check, and a different widget type fails at the cast.
      View view = root.findViewById(R.id.colorEdgesIntensity);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.colorEdgesIntensity)");
      this.intensity = (FilterSliderView)view;
      view = root.findViewById(R.id.colorEdgesBlend);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.colorEdgesBlend)");
      this.blend = (FilterSliderView)view;
   }

   public final FilterSliderView getBlend() {
      return this.blend;
   }

   public final FilterSliderView getIntensity() {
      return this.intensity;
   }
}
