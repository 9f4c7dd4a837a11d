/*
 * Settings panel for the edge-work filter. It inflates its layout into itself and exposes the
 * radius and blend sliders through getters.
 */
package app.filter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class EdgeWorkStyleFilterSettingsView extends LinearLayout {
   public final FilterSliderView blend;
   public final FilterSliderView radius;

   public EdgeWorkStyleFilterSettingsView(Context context) {
      super(context, null, 0);
      View root = LayoutInflater.from(context).inflate(R.layout.edge_work_style_filter_settings_view, this, true);
      // root is this view because inflate attached the layout to it. A missing id fails at the
      // null check, and a different widget type fails at the cast.
      View view = root.findViewById(R.id.edgeWorkRadius);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.edgeWorkRadius)");
      this.radius = (FilterSliderView)view;
      view = root.findViewById(R.id.edgeWorkBlend);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.edgeWorkBlend)");
      this.blend = (FilterSliderView)view;
   }

   public final FilterSliderView getBlend() {
      return this.blend;
   }

   public final FilterSliderView getRadius() {
      return this.radius;
   }
}
