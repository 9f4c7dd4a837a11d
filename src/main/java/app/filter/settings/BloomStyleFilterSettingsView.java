/*
 * Settings panel for the bloom filter. It inflates its layout into itself and exposes the radius
 * and intensity sliders, which callers configure and observe through the getters.
 */
package app.filter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class BloomStyleFilterSettingsView extends LinearLayout {
   public final FilterSliderView intensity;
   public final FilterSliderView radius;

   public BloomStyleFilterSettingsView(Context context) {
      super(context, null, 0);
      // With attachToRoot true, inflate returns this view, so the lookups search the children just
      // added. A missing id fails at the null check, and a wrong widget type fails at the cast.
      View root = LayoutInflater.from(context).inflate(R.layout.bloom_style_filter_settings_view, this, true);
      View view = root.findViewById(R.id.bloomRadius);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.bloomRadius)");
      this.radius = (FilterSliderView)view;
      view = root.findViewById(R.id.bloomIntensity);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.bloomIntensity)");
      this.intensity = (FilterSliderView)view;
   }

   public final FilterSliderView getIntensity() {
      return this.intensity;
   }

   public final FilterSliderView getRadius() {
      return this.radius;
   }
}
