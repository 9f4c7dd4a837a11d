/*
 * Handles taps on two stateful voice-over buttons by reading checked flags from a
 * LayoutVariantHolder whose option1 and option2 are CheckableImageViews. Id 0 chooses between
 * starting a countdown, stopping a recording and resetting. Every other id chooses between
 * starting and pausing playback. Each tap invokes exactly one VoiceOverView callback.
 */
package app.voiceover;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.custom.voiceover.VoiceOverView;
import com.pelnodor.luma.widget.CheckableImageView;

import app.scene.RecordingState;

import app.ui.binding.LayoutVariantHolder;

public final class VoiceOverStateClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Holds the checkable controls whose checked flags decide which callback runs.
     */
    public final LayoutVariantHolder binding;
    public final VoiceOverView voiceOverView;

    public VoiceOverStateClickListener(LayoutVariantHolder layoutVariantHolder, VoiceOverView voiceOverView, int i) {
        this.actionId = i;
        this.binding = layoutVariantHolder;
        this.voiceOverView = voiceOverView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        VoiceOverView voiceOverView = this.voiceOverView;
        LayoutVariantHolder layoutVariantHolder = this.binding;
        switch (i) {
            case 0:
                int i2 = VoiceOverView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(layoutVariantHolder, "$this_apply");
                Intrinsics.checkNotNullParameter(voiceOverView, "this$0");
                // Order matters: a checked option2 starts the countdown even while recording, and
                // the recording state is consulted only when option2 is unchecked.
                if (((CheckableImageView) layoutVariantHolder.option2).checked) {
                    voiceOverView.onCountDownStarting.invoke();
                    return;
                } else if (voiceOverView.getVoiceOverState() == RecordingState.Recording) {
                    voiceOverView.onRecordStop.invoke();
                    return;
                } else {
                    voiceOverView.onReset.invoke();
                    return;
                }
            default:
                int i3 = VoiceOverView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(layoutVariantHolder, "$this_apply");
                Intrinsics.checkNotNullParameter(voiceOverView, "this$0");
                // A checked option1 calls onPlayStart; otherwise onPlayPause runs.
                if (((CheckableImageView) layoutVariantHolder.option1).checked) {
                    voiceOverView.onPlayStart.invoke();
                    return;
                } else {
                    voiceOverView.onPlayPause.invoke();
                    return;
                }
        }
    }
}
