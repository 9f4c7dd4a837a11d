/*
 * Runs a three-second countdown before voice-over recording. Each tick plays a short tone and
 * lowers the view model's countdown counter, and the finish moves the state into recording.
 */
package app.storyline;

import android.media.ToneGenerator;
import android.os.CountDownTimer;

import app.scene.PlaybackState;
import app.scene.RecordingState;

public final class RecordingCountdownTimer extends CountDownTimer {
    public final ToneGenerator toneGenerator;
    public final StoryLineViewModel presenter;

    public RecordingCountdownTimer(ToneGenerator toneGenerator, StoryLineViewModel storyLineViewModel) {
        // 3000 ms in total with a 1000 ms interval, so onTick fires about once per second over
        // three seconds.
        super(3000L, 1000L);
        this.toneGenerator = toneGenerator;
        this.presenter = storyLineViewModel;
    }

    @Override
    public final void onFinish() {
        StoryLineViewModel storyLineViewModel = this.presenter;
        ViewState currentValue = StoryLineViewModel.stateOf(storyLineViewModel);
        // Acts only while the countdown state is still Start; in any other state, finishing
        // changes nothing.
        if (currentValue.voiceOverCountDownState == PlaybackState.Start) {
            // Sets the recording state to Recording and the countdown state to Finish, and passes
            // 4 in the argument slot that onTick fills with the lowered counter.
            storyLineViewModel.setViewState(ViewState.copy$default((ViewState) storyLineViewModel.getCurrentValue(), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, RecordingState.Recording, null, 4, PlaybackState.Finish, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -1, 2147476991));
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The tone lasts 150 ms, well inside the 1000 ms interval, so tones from successive ticks
        // do not overlap.
        this.toneGenerator.startTone(93, 150);
        StoryLineViewModel storyLineViewModel = this.presenter;
        storyLineViewModel.setViewState(ViewState.copy$default(StoryLineViewModel.stateOf(storyLineViewModel), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, ((ViewState) storyLineViewModel.getCurrentValue()).voiceOverDownCounter - 1, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -1, 2147481599));
    }
}
