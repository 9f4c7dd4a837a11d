/*
 * Settings panel for the comic filter that holds a single blend slider found in its inflated
 * layout.
 */
package app.filter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class ComicStyleFilterSettingsView extends LinearLayout {
   public final FilterSliderView blend;

   public ComicStyleFilterSettingsView(Context context) {
      super(context, null, 0);
      View view = LayoutInflater.from(context).inflate(R.layout.comic_style_filter_settings_view, this, true);
      // view first holds this view, as returned by inflate, and is then replaced by the slider; a
      // missing comicBlend id fails at the null check.
      view = view.findViewById(R.id.comicBlend);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.comicBlend)");
      this.blend = (FilterSliderView)view;
   }

   public final FilterSliderView getBlend() {
      return this.blend;
   }
}
