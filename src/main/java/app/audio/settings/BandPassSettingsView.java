/*
 * Builds a LinearLayout that inflates the band-pass settings layout into itself and exposes its
 * centre-frequency and bandwidth FilterSliderView children for other code to read and configure.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class BandPassSettingsView extends LinearLayout {
    public final FilterSliderView bandwidth;
    public final FilterSliderView centerFreq;

    /**
     * Only this one-argument constructor exists, so the view is made in code; declaring it in
     * layout XML would need a constructor that takes an AttributeSet.
     */
    public BandPassSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, inflate adds the layout's views under this view and returns this
        // view itself, so the lookups below search only its children.
        View root = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.band_pass_audio_settings_view,
                        this, true
                );

        View _centerFreq = root.findViewById(R.id.bandPassCenterFreq);
        Intrinsics.checkNotNullExpressionValue(_centerFreq, "root.findViewById(R.id.bandPassCenterFreq)");
        centerFreq = (FilterSliderView) _centerFreq;

        View _bandwidth = root.findViewById(R.id.bandPassBandwidth);
        Intrinsics.checkNotNullExpressionValue(_bandwidth, "root.findViewById(R.id.bandPassBandwidth)");
        bandwidth = (FilterSliderView) _bandwidth;
    }

    public final FilterSliderView getBandwidth() {
        return this.bandwidth;
    }

    public final FilterSliderView getCenterFreq() {
        return this.centerFreq;
    }
}
