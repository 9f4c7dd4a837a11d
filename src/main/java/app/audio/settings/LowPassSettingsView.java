/*
 * Inflates the low-pass filter settings layout into this LinearLayout and keeps its
 * cutoff-frequency and resonance FilterSliderView controls for callers to read through two
 * getters.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class LowPassSettingsView extends LinearLayout {
    public final FilterSliderView lowPassCutoffFreq;
    public final FilterSliderView lowPassResonance;

    public LowPassSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, inflate returns this view, so each lookup searches its own
        // children.
        View root = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.low_pass_audio_settings_view,
                        this, true
                );

        // If the id is missing the null check throws, and if it names another kind of view the
        // cast throws; either way construction fails before any field is left unset.
        View _lowPassCutoffFreq = root.findViewById(R.id.lowPassCutoffFreq);
        Intrinsics.checkNotNullExpressionValue(_lowPassCutoffFreq, "root.findViewById(R.id.lowPassCutoffFreq)");
        lowPassCutoffFreq = (FilterSliderView) _lowPassCutoffFreq;

        View _lowPassResonance = root.findViewById(R.id.lowPassResonance);
        Intrinsics.checkNotNullExpressionValue(_lowPassResonance, "root.findViewById(R.id.lowPassResonance)");
        lowPassResonance = (FilterSliderView) _lowPassResonance;
    }

    public final FilterSliderView getLowPassCutoffFreq() {
        return this.lowPassCutoffFreq;
    }

    public final FilterSliderView getLowPassResonance() {
        return this.lowPassResonance;
    }
}
