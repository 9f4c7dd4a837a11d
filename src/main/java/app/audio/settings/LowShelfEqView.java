/*
 * Inflates the low-shelf settings layout into this LinearLayout and exposes its cutoff-frequency
 * and gain sliders, which callers reach through the getters.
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

public final class LowShelfEqView extends LinearLayout {

    public final FilterSliderView cutoffFreqView;
    public final FilterSliderView gainView;

    public LowShelfEqView(final @NonNull Context context) {
        super(context, null, 0);
        // With attachToRoot true the inflated views become children of this layout and root is
        // this view itself, so the lookups below search only this instance.
        final View root = LayoutInflater.from(context).inflate(R.layout.low_shelf_audio_settings_view, this, true);

        final View cutoffFreqView = root.findViewById(R.id.lowShelfCutoffFreq);
        // Throws during construction if the layout lacks the id, and the cast after it throws if
        // the view found is not a FilterSliderView.
        Intrinsics.checkNotNullExpressionValue(cutoffFreqView, "root.findViewById(R.id.lowShelfCutoffFreq)");
        this.cutoffFreqView = (FilterSliderView) cutoffFreqView;

        final View gainView = root.findViewById(R.id.lowShelfGain);
        Intrinsics.checkNotNullExpressionValue(gainView, "root.findViewById(R.id.lowShelfGain)");
        this.gainView = (FilterSliderView) gainView;
    }

    public final @NonNull FilterSliderView getLowShelfCutoffFreq() {
        return cutoffFreqView;
    }

    public final @NonNull FilterSliderView getLowShelfGain() {
        return gainView;
    }
}
