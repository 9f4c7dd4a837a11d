/*
 * Settings panel for a luma key. The constructor inflates luma_key_filter_settings_view into this
 * LinearLayout and stores a luma range control, three sliders (rolloff, erosion, blur) and a
 * reverse switch. The getters return these stored views; no values or listeners are set here.
 */
package app.ui.keying;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.CustomSwitch;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import com.pelnodor.luma.widget.filters.range.LumaRangeView;

public final class LumaKeySettingsView extends LinearLayout {
    public final CustomSwitch reverse;
    public final FilterSliderView blur;
    public final FilterSliderView erosion;
    public final FilterSliderView rolloff;
    public final LumaRangeView lumaRange;

    public LumaKeySettingsView(@NonNull Context context) {
        super(context, null, 0);

        // attachToRoot=true attaches the inflated children to this view and returns this view, so
        // root.findViewById searches them.
        View root = LayoutInflater.from(context).inflate(R.layout.luma_key_filter_settings_view, this, true);

        // The casts run at construction: a missing id leaves the field null, and a view of the
        // wrong type throws ClassCastException.
        View findViewById = root.findViewById(R.id.lumaRange);
        this.lumaRange = (LumaRangeView) findViewById;
        View findViewById2 = root.findViewById(R.id.lumaKeyRolloff);
        this.rolloff = (FilterSliderView) findViewById2;
        View findViewById3 = root.findViewById(R.id.lumaKeyErosion);
        this.erosion = (FilterSliderView) findViewById3;
        View findViewById4 = root.findViewById(R.id.lumaKeyBlur);
        this.blur = (FilterSliderView) findViewById4;
        View findViewById5 = root.findViewById(R.id.lumaKeyReverse);
        this.reverse = (CustomSwitch) findViewById5;
    }

    @NonNull
    public final LumaRangeView getLumaRange() {
        return this.lumaRange;
    }

    @NonNull
    public final FilterSliderView getRolloff() {
        return this.rolloff;
    }

    @NonNull
    public final FilterSliderView getErosion() {
        return this.erosion;
    }

    @NonNull
    public final FilterSliderView getBlur() {
        return this.blur;
    }

    @NonNull
    public final CustomSwitch getReverse() {
        return this.reverse;
    }
}
