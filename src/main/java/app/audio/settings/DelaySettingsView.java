/*
 * Inflates the delay effect's settings layout into this LinearLayout and holds its four
 * FilterSliderView controls (mix, delay time, feedback and lowpass cutoff). Each is handed out
 * through a getter to the code that binds it to effect values.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class DelaySettingsView extends LinearLayout {
    /**
     * All four are assigned once in the constructor and never replaced, so references taken from
     * the getters stay valid for the life of this view.
     */
    public final FilterSliderView delayDryWetMix;
    public final FilterSliderView delayLowpassCutoffFreq;
    public final FilterSliderView delayFeedback;
    public final FilterSliderView delayTime;

    public DelaySettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // its children; each one throws during construction if its id is absent.
        View root = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.delay_audio_settings_view,
                        this, true
                );

        // Lookups run in a different order from the field declarations, which has no effect
        // because each one is independent of the others.
        View _delayDryWetMix = root.findViewById(R.id.delayDryWetMix);
        Intrinsics.checkNotNullExpressionValue(_delayDryWetMix, "root.findViewById(R.id.delayDryWetMix)");
        delayDryWetMix = (FilterSliderView) _delayDryWetMix;

        View _delayTime = root.findViewById(R.id.delayTime);
        Intrinsics.checkNotNullExpressionValue(_delayTime, "root.findViewById(R.id.delayTime)");
        delayTime = (FilterSliderView) _delayTime;

        View _delayFeedback = root.findViewById(R.id.delayFeedback);
        Intrinsics.checkNotNullExpressionValue(_delayFeedback, "root.findViewById(R.id.delayFeedback)");
        delayFeedback = (FilterSliderView) _delayFeedback;

        View _delayLowpassCutoffFreq = root.findViewById(R.id.delayLowpassCutoffFreq);
        Intrinsics.checkNotNullExpressionValue(_delayLowpassCutoffFreq, "root.findViewById(R.id.delayLowpassCutoffFreq)");
        delayLowpassCutoffFreq = (FilterSliderView) _delayLowpassCutoffFreq;
    }

    public final FilterSliderView getDelayDryWetMix() {
        return this.delayDryWetMix;
    }

    public final FilterSliderView getDelayFeedback() {
        return this.delayFeedback;
    }

    public final FilterSliderView getDelayLowpassCutoffFreq() {
        return this.delayLowpassCutoffFreq;
    }

    public final FilterSliderView getDelayTime() {
        return this.delayTime;
    }
}
