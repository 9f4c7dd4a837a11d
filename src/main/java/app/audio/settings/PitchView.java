/*
 * Inflates the pitch settings layout into this LinearLayout and exposes three sliders for scale,
 * overlap and peak locking. Callers read them through the getters to attach their own handling.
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

public final class PitchView extends LinearLayout {

    public final FilterSliderView scaleView;
    public final FilterSliderView overlapView;
    public final FilterSliderView peakLockingView;

    public PitchView(final @NonNull Context context) {
        super(context, null, 0);
        // With attachToRoot true, root is this view, so each lookup below searches only this
        // panel's own children.
        final View root = LayoutInflater.from(context).inflate(R.layout.pitch_audio_settings_view, this, true);

        final View scaleView = root.findViewById(R.id.pitchScale);
        // Each not-null check throws during construction when its id is missing from the layout,
        // and each cast throws when the view found is not a FilterSliderView, so a broken layout
        // edit shows up at once.
        Intrinsics.checkNotNullExpressionValue(scaleView, "root.findViewById(R.id.pitchScale)");
        this.scaleView = (FilterSliderView) scaleView;

        final View overlapView = root.findViewById(R.id.pitchOverlap);
        Intrinsics.checkNotNullExpressionValue(overlapView, "root.findViewById(R.id.pitchOverlap)");
        this.overlapView = (FilterSliderView) overlapView;

        final View peakLockingView = root.findViewById(R.id.pitchPeakLocking);
        Intrinsics.checkNotNullExpressionValue(peakLockingView, "root.findViewById(R.id.pitchPeakLocking)");
        this.peakLockingView = (FilterSliderView) peakLockingView;
    }

    public final @NonNull FilterSliderView getPitchOverlap() {
        return overlapView;
    }

    public final @NonNull FilterSliderView getPitchPeakLocking() {
        return peakLockingView;
    }

    public final @NonNull FilterSliderView getPitchScale() {
        return scaleView;
    }
}
