/*
 * Inflates a settings layout into this LinearLayout and exposes its one slider as blend, resolved
 * once during construction.
 */
package app.filter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class ThermalStyleSettingsView extends LinearLayout {
    public final FilterSliderView blend;

    public ThermalStyleSettingsView(Context context) {
        super(context, null, 0);
        View root = LayoutInflater.from(context).inflate(R.layout.thermal_style_filter_settings_view, this, true);
        View blendView = root.findViewById(R.id.thermalBlend);
        // A layout missing thermalBlend makes this throw NullPointerException, so the final field
        // is never null after construction.
        Intrinsics.checkNotNullExpressionValue(blendView, "root.findViewById(R.id.thermalBlend)");
        this.blend = (FilterSliderView) blendView;
    }

    public final FilterSliderView getBlend() {
        return this.blend;
    }
}
