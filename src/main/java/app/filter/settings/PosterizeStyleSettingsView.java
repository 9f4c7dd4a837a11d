/*
 * Inflates the posterize settings layout into this LinearLayout and resolves two sliders, levels
 * and blend, once in the constructor. Both fields are final, so callers bind values or listeners
 * to the same views for the view's lifetime.
 */
package app.filter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class PosterizeStyleSettingsView extends LinearLayout {
    public final FilterSliderView blend;
    public final FilterSliderView levels;

    public PosterizeStyleSettingsView(Context context) {
        super(context, null, 0);
        View root = LayoutInflater.from(context).inflate(R.layout.posterize_style_filter_settings_view, this, true);
        View levelsView = root.findViewById(R.id.posterizeLevels);
        // Throws NullPointerException during construction if the layout has no posterizeLevels
        // child, so the field is never left null.
        Intrinsics.checkNotNullExpressionValue(levelsView, "root.findViewById(R.id.posterizeLevels)");
        this.levels = (FilterSliderView) levelsView;
        View blendView = root.findViewById(R.id.posterizeBlend);
        Intrinsics.checkNotNullExpressionValue(blendView, "root.findViewById(R.id.posterizeBlend)");
        this.blend = (FilterSliderView) blendView;
    }

    public final FilterSliderView getBlend() {
        return this.blend;
    }

    public final FilterSliderView getLevels() {
        return this.levels;
    }
}
