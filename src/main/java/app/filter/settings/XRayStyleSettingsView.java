/*
 * Inflates the X-ray settings layout into this LinearLayout and exposes its single slider as the
 * final field blend, resolved once in the constructor.
 */
package app.filter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class XRayStyleSettingsView extends LinearLayout {
    public final FilterSliderView blend;

    public XRayStyleSettingsView(Context context) {
        super(context, null, 0);
        View root = LayoutInflater.from(context).inflate(R.layout.x_ray_style_filter_settings_view, this, true);
        View blendView = root.findViewById(R.id.xRayBlend);
        // Throws NullPointerException at construction if xRayBlend is absent from the layout.
        Intrinsics.checkNotNullExpressionValue(blendView, "root.findViewById<Filter\u2026iderView>(R.id.xRayBlend)");
        this.blend = (FilterSliderView) blendView;
    }

    public final FilterSliderView getBlend() {
        return this.blend;
    }
}
