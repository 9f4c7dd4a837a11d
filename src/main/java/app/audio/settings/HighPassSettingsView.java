/*
 * Inflates the high-pass filter settings layout into this LinearLayout and keeps its
 * cutoff-frequency and resonance FilterSliderView controls. Callers reach them through the two
 * getters to bind them to filter values.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class HighPassSettingsView extends LinearLayout {
    public final FilterSliderView highPassCutoffFreq;
    public final FilterSliderView highPassResonance;

    /**
     * Only this code-side constructor exists; with no AttributeSet, the view cannot be inflated
     * from layout XML.
     */
    public HighPassSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, inflate returns this view, so the lookups search its children
        // and throw during construction if either id is missing.
        View root = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.high_pass_audio_settings_view,
                        this, true
                );

        View _highPassCutoffFreq = root.findViewById(R.id.highPassCutoffFreq);
        Intrinsics.checkNotNullExpressionValue(_highPassCutoffFreq, "root.findViewById(R.id.highPassCutoffFreq)");
        highPassCutoffFreq = (FilterSliderView) _highPassCutoffFreq;

        View _highPassResonance = root.findViewById(R.id.highPassResonance);
        Intrinsics.checkNotNullExpressionValue(_highPassResonance, "root.findViewById(R.id.highPassResonance)");
        highPassResonance = (FilterSliderView) _highPassResonance;
    }

    public final FilterSliderView getHighPassCutoffFreq() {
        return this.highPassCutoffFreq;
    }

    public final FilterSliderView getHighPassResonance() {
        return this.highPassResonance;
    }
}
