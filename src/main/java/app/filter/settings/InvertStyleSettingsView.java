/*
 * Inflates a settings layout into this LinearLayout and keeps its single slider in blend, found
 * once in the constructor so callers reach it through the field or getBlend.
 */
package app.filter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class InvertStyleSettingsView extends LinearLayout {
    public final FilterSliderView blend;

    public InvertStyleSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, inflate returns this view itself, so the lookup searches the
        // children just added to it.
        View root = LayoutInflater.from(context).inflate(R.layout.invert_style_filter_settings_view, this, true);
        View blendView = root.findViewById(R.id.invertBlend);
        Intrinsics.checkNotNullExpressionValue(blendView, "root.findViewById(R.id.invertBlend)");
        this.blend = (FilterSliderView) blendView;
    }

    public final FilterSliderView getBlend() {
        return this.blend;
    }
}
