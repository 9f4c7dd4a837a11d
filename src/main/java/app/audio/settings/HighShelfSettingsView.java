/*
 * Inflates the high-shelf filter settings layout into this LinearLayout and keeps its
 * cutoff-frequency and gain FilterSliderView controls, handing them to callers through getters; no
 * other state is held.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class HighShelfSettingsView extends LinearLayout {
    public final FilterSliderView highShelfCutoffFreq;
    public final FilterSliderView highShelfGain;

    public HighShelfSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, inflate returns this view itself, so the lookups below look only
        // among its own children.
        View root = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.high_shelf_audio_settings_view,
                        this, true
                );

        View _highShelfCutoffFreq = root.findViewById(R.id.highShelfCutoffFreq);
        Intrinsics.checkNotNullExpressionValue(_highShelfCutoffFreq, "root.findViewById(R.id.highShelfCutoffFreq)");
        highShelfCutoffFreq = (FilterSliderView) _highShelfCutoffFreq;

        // A missing id throws from the null check and a non-slider view throws from the cast, so a
        // built instance always has both fields set.
        View _highShelfGain = root.findViewById(R.id.highShelfGain);
        Intrinsics.checkNotNullExpressionValue(_highShelfGain, "root.findViewById(R.id.highShelfGain)");
        highShelfGain = (FilterSliderView) _highShelfGain;
    }

    public final FilterSliderView getHighShelfCutoffFreq() {
        return this.highShelfCutoffFreq;
    }

    public final FilterSliderView getHighShelfGain() {
        return this.highShelfGain;
    }
}
