/*
 * Inflates the distortion effect's settings layout into this LinearLayout and keeps one preset
 * label plus sixteen FilterSliderView controls. Their ids name a delay stage, ring modulation,
 * decimation, a polynomial shaper, soft-clip gain and a final wet/dry mix. The constructor
 * resolves every control once by id, and the getters then hand out those same objects so other
 * code can set ranges, values and listeners. No state is kept beyond these references.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

/**
 * Only a one-argument constructor exists, so instances are built in code rather than declared in a
 * layout XML file.
 */
public final class DistortionSettingsView extends LinearLayout {
    /**
     * This is the one child that is not a slider; callers get it from getTvPresetDistortion and
     * set its text themselves.
     */
    public final TextView tvPresetDistortion;
    /**
     * Like every field below, these are final and set exactly once in the constructor.
     */
    public final FilterSliderView distortionDelay;
    public final FilterSliderView distortionDecay;
    /**
     * The delay, ring-mod, decimation and polynomial groups each end with their own mix slider,
     * separate from the overall wet/dry slider at the end.
     */
    public final FilterSliderView distortionDelayMix;
    public final FilterSliderView distortionRingModFreq1;
    public final FilterSliderView distortionRingModFreq2;
    public final FilterSliderView distortionRingModBalance;
    public final FilterSliderView distortionRingModMix;
    public final FilterSliderView distortionDecimation;
    public final FilterSliderView distortionRounding;
    public final FilterSliderView distortionDecimationMix;
    public final FilterSliderView distortionLinearTerm;
    public final FilterSliderView distortionSquaredTerm;
    public final FilterSliderView distortionCubicTerm;
    public final FilterSliderView distortionPolynomialMix;
    public final FilterSliderView distortionSoftClipGain;
    /**
     * This overall mix slider is distinct from the per-group mix sliders above, so code wiring
     * these must not confuse it with distortionDelayMix or the other group mixes.
     */
    public final FilterSliderView distortionWetDryMix;

    public DistortionSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, inflate places the layout's views under this view and returns
        // this view, so every lookup searches only this panel.
        View root = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.distortion_audio_settings_view,
                        this, true
                );

        // Each lookup follows the same pattern: find by id, throw with a message naming the id if
        // it is missing, then cast. A view of the wrong type makes the cast throw
        // ClassCastException. Either failure stops construction, so a successfully built instance
        // has all seventeen fields set.
        View _tvPresetDistortion = root.findViewById(R.id.tvPresetDistortion);
        Intrinsics.checkNotNullExpressionValue(_tvPresetDistortion, "root.findViewById(R.id.tvPresetDistortion)");
        tvPresetDistortion = (TextView) _tvPresetDistortion;

        // The lookups run in field-declaration order, though reordering them changes nothing since
        // none depends on another.
        View _distortionDelay = root.findViewById(R.id.distortionDelay);
        Intrinsics.checkNotNullExpressionValue(_distortionDelay, "root.findViewById(R.id.distortionDelay)");
        distortionDelay = (FilterSliderView) _distortionDelay;

        View _distortionDecay = root.findViewById(R.id.distortionDecay);
        Intrinsics.checkNotNullExpressionValue(_distortionDecay, "root.findViewById(R.id.distortionDecay)");
        distortionDecay = (FilterSliderView) _distortionDecay;

        View _distortionDelayMix = root.findViewById(R.id.distortionDelayMix);
        Intrinsics.checkNotNullExpressionValue(_distortionDelayMix, "root.findViewById(R.id.distortionDelayMix)");
        distortionDelayMix = (FilterSliderView) _distortionDelayMix;

        // The two frequency ids differ only by their trailing digit, so mixing them up in the
        // layout would swap the two sliders without any error.
        View _distortionRingModFreq1 = root.findViewById(R.id.distortionRingModFreq1);
        Intrinsics.checkNotNullExpressionValue(_distortionRingModFreq1, "root.findViewById(R.id.distortionRingModFreq1)");
        distortionRingModFreq1 = (FilterSliderView) _distortionRingModFreq1;

        View _distortionRingModFreq2 = root.findViewById(R.id.distortionRingModFreq2);
        Intrinsics.checkNotNullExpressionValue(_distortionRingModFreq2, "root.findViewById(R.id.distortionRingModFreq2)");
        distortionRingModFreq2 = (FilterSliderView) _distortionRingModFreq2;

        View _distortionRingModBalance = root.findViewById(R.id.distortionRingModBalance);
        Intrinsics.checkNotNullExpressionValue(_distortionRingModBalance, "root.findViewById(R.id.distortionRingModBalance)");
        distortionRingModBalance = (FilterSliderView) _distortionRingModBalance;

        View _distortionRingModMix = root.findViewById(R.id.distortionRingModMix);
        Intrinsics.checkNotNullExpressionValue(_distortionRingModMix, "root.findViewById(R.id.distortionRingModMix)");
        distortionRingModMix = (FilterSliderView) _distortionRingModMix;

        View _distortionDecimation = root.findViewById(R.id.distortionDecimation);
        Intrinsics.checkNotNullExpressionValue(_distortionDecimation, "root.findViewById(R.id.distortionDecimation)");
        distortionDecimation = (FilterSliderView) _distortionDecimation;

        View _distortionRounding = root.findViewById(R.id.distortionRounding);
        Intrinsics.checkNotNullExpressionValue(_distortionRounding, "root.findViewById(R.id.distortionRounding)");
        distortionRounding = (FilterSliderView) _distortionRounding;

        View _distortionDecimationMix = root.findViewById(R.id.distortionDecimationMix);
        Intrinsics.checkNotNullExpressionValue(_distortionDecimationMix, "root.findViewById(R.id.distortionDecimationMix)");
        distortionDecimationMix = (FilterSliderView) _distortionDecimationMix;

        // The three term sliders are fetched one by one, and their mix slider comes after them,
        // matching the field order.
        View _distortionLinearTerm = root.findViewById(R.id.distortionLinearTerm);
        Intrinsics.checkNotNullExpressionValue(_distortionLinearTerm, "root.findViewById(R.id.distortionLinearTerm)");
        distortionLinearTerm = (FilterSliderView) _distortionLinearTerm;

        View _distortionSquaredTerm = root.findViewById(R.id.distortionSquaredTerm);
        Intrinsics.checkNotNullExpressionValue(_distortionSquaredTerm, "root.findViewById(R.id.distortionSquaredTerm)");
        distortionSquaredTerm = (FilterSliderView) _distortionSquaredTerm;

        View _distortionCubicTerm = root.findViewById(R.id.distortionCubicTerm);
        Intrinsics.checkNotNullExpressionValue(_distortionCubicTerm, "root.findViewById(R.id.distortionCubicTerm)");
        distortionCubicTerm = (FilterSliderView) _distortionCubicTerm;

        View _distortionPolynomialMix = root.findViewById(R.id.distortionPolynomialMix);
        Intrinsics.checkNotNullExpressionValue(_distortionPolynomialMix, "root.findViewById(R.id.distortionPolynomialMix)");
        distortionPolynomialMix = (FilterSliderView) _distortionPolynomialMix;

        View _distortionSoftClipGain = root.findViewById(R.id.distortionSoftClipGain);
        Intrinsics.checkNotNullExpressionValue(_distortionSoftClipGain, "root.findViewById(R.id.distortionSoftClipGain)");
        distortionSoftClipGain = (FilterSliderView) _distortionSoftClipGain;

        // This is the last lookup; once it succeeds, every field of this class has been resolved.
        View _distortionWetDryMix = root.findViewById(R.id.distortionWetDryMix);
        Intrinsics.checkNotNullExpressionValue(_distortionWetDryMix, "root.findViewById(R.id.distortionWetDryMix)");
        distortionWetDryMix = (FilterSliderView) _distortionWetDryMix;
    }

    /**
     * Getters are listed alphabetically, not in layout order, and each returns the same instance
     * on every call.
     */
    public final FilterSliderView getDistortionCubicTerm() {
        return this.distortionCubicTerm;
    }

    public final FilterSliderView getDistortionDecay() {
        return this.distortionDecay;
    }

    public final FilterSliderView getDistortionDecimation() {
        return this.distortionDecimation;
    }

    public final FilterSliderView getDistortionDecimationMix() {
        return this.distortionDecimationMix;
    }

    public final FilterSliderView getDistortionDelay() {
        return this.distortionDelay;
    }

    public final FilterSliderView getDistortionDelayMix() {
        return this.distortionDelayMix;
    }

    public final FilterSliderView getDistortionLinearTerm() {
        return this.distortionLinearTerm;
    }

    public final FilterSliderView getDistortionPolynomialMix() {
        return this.distortionPolynomialMix;
    }

    public final FilterSliderView getDistortionRingModBalance() {
        return this.distortionRingModBalance;
    }

    public final FilterSliderView getDistortionRingModFreq1() {
        return this.distortionRingModFreq1;
    }

    public final FilterSliderView getDistortionRingModFreq2() {
        return this.distortionRingModFreq2;
    }

    public final FilterSliderView getDistortionRingModMix() {
        return this.distortionRingModMix;
    }

    public final FilterSliderView getDistortionRounding() {
        return this.distortionRounding;
    }

    public final FilterSliderView getDistortionSoftClipGain() {
        return this.distortionSoftClipGain;
    }

    public final FilterSliderView getDistortionSquaredTerm() {
        return this.distortionSquaredTerm;
    }

    public final FilterSliderView getDistortionWetDryMix() {
        return this.distortionWetDryMix;
    }

    /**
     * The text shown is whatever callers last set, since this class never writes to the label.
     */
    public final TextView getTvPresetDistortion() {
        return this.tvPresetDistortion;
    }
}
