/*
 * Inflates the parametric equalizer layout into this LinearLayout and exposes three sliders for
 * center frequency, Q and gain. Callers read them through the getters to attach their own
 * handling.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class ParametricEqView extends LinearLayout {

    public final FilterSliderView centerFreqView;
    public final FilterSliderView qView;
    public final FilterSliderView gainView;

    public ParametricEqView(final @NonNull Context context) {
        super(context, null, 0);
        // With attachToRoot true, root is this view, so each lookup below searches only this
        // panel's own children.
        final View root = LayoutInflater.from(context).inflate(R.layout.parametric_eq_audio_settings_view, this, true);

        final View centerFreqView = root.findViewById(R.id.parametricEQCenterFreq);
        // Each not-null check throws during construction when its id is missing from the layout,
        // and each cast throws when the view found is not a FilterSliderView, so a broken layout
        // edit shows up at once.
        Intrinsics.checkNotNullExpressionValue(centerFreqView, "root.findViewById(R.id.parametricEQCenterFreq)");
        this.centerFreqView = (FilterSliderView) centerFreqView;

        final View qView = root.findViewById(R.id.parametricEQQ);
        Intrinsics.checkNotNullExpressionValue(qView, "root.findViewById(R.id.parametricEQQ)");
        this.qView = (FilterSliderView) qView;

        final View gainView = root.findViewById(R.id.parametricEQGain);
        Intrinsics.checkNotNullExpressionValue(gainView, "root.findViewById(R.id.parametricEQGain)");
        this.gainView = (FilterSliderView) gainView;
    }

    public final @NonNull FilterSliderView getParametricEQCenterFreq() {
        return centerFreqView;
    }

    public final @NonNull FilterSliderView getParametricEQGain() {
        return gainView;
    }

    public final @NonNull FilterSliderView getParametricEQQ() {
        return qView;
    }
}
