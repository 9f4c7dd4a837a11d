/*
 * Maps taps on the voice-over controls to VoiceOverView's no-argument callbacks. Action id 0 calls
 * onMoreMenuClick, 1 calls onCancel, 2 calls onReset, and any other id calls onOk. The callback
 * fields are read when the tap happens.
 */
package app.voiceover;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.custom.voiceover.VoiceOverView;

public final class VoiceOverClickListener implements View.OnClickListener {
    public final int actionId;
    public final VoiceOverView voiceOverView;

    public VoiceOverClickListener(VoiceOverView voiceOverView, int i) {
        this.actionId = i;
        this.voiceOverView = voiceOverView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        VoiceOverView voiceOverView = this.voiceOverView;
        // Each branch checks that the view is non-null and then makes exactly one call.
        switch (i) {
            case 0:
                int i2 = VoiceOverView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(voiceOverView, "this$0");
                voiceOverView.onMoreMenuClick.invoke();
                return;
            case 1:
                int i3 = VoiceOverView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(voiceOverView, "this$0");
                voiceOverView.onCancel.invoke();
                return;
            case 2:
                int i4 = VoiceOverView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(voiceOverView, "this$0");
                voiceOverView.onReset.invoke();
                return;
            // Every id other than 0, 1 and 2, including negative ones, reaches onOk.
            default:
                int i5 = VoiceOverView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(voiceOverView, "this$0");
                voiceOverView.onOk.invoke();
                return;
        }
    }
}
