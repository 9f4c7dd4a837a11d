/*
 * A settings panel for a LUT filter that inflates its own layout into itself and keeps references
 * to the name label, the blend slider and the resolution label. Callers reach them through the
 * getters.
 */
package lut;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class LutFilterSettingsView extends LinearLayout {
    public final FilterSliderView blend;
    public final TextView lutFilterName;
    public final TextView resolution;

    public LutFilterSettingsView(Context context) {
        // There are no attributes and style 0, so this view is meant to be built from code and not
        // from XML.
        super(context, null, 0);
        // With attachToRoot set to true, inflate returns this view, and the lookups below search
        // the children that were just added.
        View inflate = LayoutInflater.from(context).inflate(R.layout.lut_filter_settings_view, this, true);
        View findViewById = inflate.findViewById(R.id.tvLutFilterName);
        // If an id is missing from the layout, construction fails at once and no view is left with
        // a null field.
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvLutFilterName)");
        this.lutFilterName = (TextView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.blend);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "root.findViewById(R.id.blend)");
        this.blend = (FilterSliderView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.tvColorResolution);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "root.findViewById(R.id.tvColorResolution)");
        this.resolution = (TextView) findViewById3;
    }

    public final FilterSliderView getBlend() {
        return this.blend;
    }

    public final TextView getTvLutFilterName() {
        return this.lutFilterName;
    }

    public final TextView getTvResolution() {
        return this.resolution;
    }
}
