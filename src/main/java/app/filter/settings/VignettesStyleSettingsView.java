/*
 * Inflates the vignettes settings layout into this LinearLayout and resolves two sliders,
 * intensity then radius, once in the constructor; the getters return those same final instances.
 */
package app.filter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class VignettesStyleSettingsView extends LinearLayout {
    public final FilterSliderView intensity;
    public final FilterSliderView radius;

    public VignettesStyleSettingsView(Context context) {
        super(context, null, 0);
        // attachToRoot is true, so inflate returns this view and the children are already part of
        // it when the lookups run.
        View root = LayoutInflater.from(context).inflate(R.layout.vignettes_style_filter_settings_view, this, true);
        View intensityView = root.findViewById(R.id.vignettesIntensity);
        Intrinsics.checkNotNullExpressionValue(intensityView, "root.findViewById(R.id.vignettesIntensity)");
        this.intensity = (FilterSliderView) intensityView;
        View radiusView = root.findViewById(R.id.vignettesRadius);
        // Each lookup is checked on its own, so a missing vignettesRadius fails construction even
        // when intensity was found.
        Intrinsics.checkNotNullExpressionValue(radiusView, "root.findViewById(R.id.vignettesRadius)");
        this.radius = (FilterSliderView) radiusView;
    }

    public final FilterSliderView getIntensity() {
        return this.intensity;
    }

    public final FilterSliderView getRadius() {
        return this.radius;
    }
}
