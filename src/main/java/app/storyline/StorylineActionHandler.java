/*
 * Copies values emitted by the storyline view model's flows into its view state, and for position
 * updates also into the project's play head. emit casts each value according to the fixed index.
 * It then either copies the state itself or hands the value to setSelectedIndex, setEnabled or
 * setTimeFromSeconds, which switch on the same index to pick the target argument. Every state
 * write copies the current ViewState with two bitmasks; a cleared bit marks an argument that is
 * replaced, and every set bit keeps the current value. An emitted value whose type does not match
 * the cast for its index throws ClassCastException.
 */
package app.storyline;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState;
import app.flow.ExactSeekAction;
import app.flow.IdleAction;
import app.flow.PlaybackAction;
import app.flow.PlayingAction;
import app.flow.PositionUpdate;
import app.flow.ResumeAction;
import app.flow.ScrubAction;
import app.flow.TrimAction;
import app.playback.ProjectInteractor;
import app.scene.PositionEvent;
import app.scene.TranslationCommand;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects one of the storyline view model's flows; {@code index} selects which one.
 */
public final class StorylineActionHandler implements FlowCollector {

    /**
     * Set once at construction, it picks both the branch in emit and the argument each helper
     * writes, so one instance serves one flow.
     */
    public final int index;
    /**
     * All state writes and the play-head update go through this view model.
     */
    public final StoryLineViewModel viewModel;

    public StorylineActionHandler(StoryLineViewModel storyLineViewModel, int index) {
        this.index = index;
        this.viewModel = storyLineViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        StoryLineViewModel storyLineViewModel = this.viewModel;
        switch (this.index) {
            case 0:
                AllTracksVolumeState allTracksVolumeState = (AllTracksVolumeState) value;
                // -4097 is ~(1 << 12), so only argument 12 (counting from zero) takes the emitted
                // AllTracksVolumeState; the second mask, Integer.MAX_VALUE, keeps arguments 32
                // onward.
                storyLineViewModel.setViewState(ViewState.copy$default(StoryLineViewModel.stateOf(storyLineViewModel), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, allTracksVolumeState, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -4097, Integer.MAX_VALUE));
                break;
            case 1:
                // Indices 1 and 2 both carry an int; setSelectedIndex switches on index again to
                // choose the argument.
                setSelectedIndex(((Number) value).intValue(), continuation);
                break;
            case 2:
                setSelectedIndex(((Number) value).intValue(), continuation);
                break;
            case 3:
                PositionUpdate positionUpdate = (PositionUpdate) value;
                PlaybackAction playbackAction = positionUpdate.provider;
                // Every position update clears the pending-seek flag first, whatever its provider.
                storyLineViewModel.seekPending = false;
                boolean isIdle = playbackAction instanceof IdleAction;
                long positionMs = positionUpdate.timeMs;
                ProjectInteractor projectInteractor = storyLineViewModel.projectInteractor;
                // Providers other than idle, scrub, resume and exact seek are handled here; a
                // TrimAction that is not trimming skips this block and drops to the shared block
                // below.
                if (!isIdle && !(playbackAction instanceof ScrubAction) && !(playbackAction instanceof ResumeAction) && !(playbackAction instanceof ExactSeekAction)) {
                    boolean isTrim = playbackAction instanceof TrimAction;
                    if (!isTrim || ((TrimAction) playbackAction).isTrimming) {
                        // While trimming, or while a project transaction is active, only the play
                        // head moves, the view state is left alone, and the case ends.
                        if (isTrim && ((TrimAction) playbackAction).isTrimming || ((Boolean) projectInteractor.transactionActive.getValue()).booleanValue()) {
                            // Milliseconds become seconds; for example, 2500 ms gives 2.5.
                            storyLineViewModel.getProject().setPlayHeadPositionSec(((double) positionMs) / 1000.0d);
                            break;
                        }
                        ViewState currentState = (ViewState) storyLineViewModel.getCurrentValue();
                        PlayingAction playingAction = PlayingAction.INSTANCE;
                        // The third PositionEvent argument is true only when the provider equals
                        // PlayingAction.INSTANCE.
                        boolean isPlaying = Intrinsics.areEqual(positionUpdate.provider, playingAction);
                        // -1048577 is ~(1 << 20), so only argument 20, the PositionEvent, changes.
                        storyLineViewModel.setViewState(ViewState.copy$default(currentState, false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, new PositionEvent(positionMs, false, isPlaying), 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -1048577, Integer.MAX_VALUE));
                        storyLineViewModel.getProject().setPlayHeadPositionSec(((double) positionMs) / 1000.0d);
                        break;
                    }
                }
                // Reached for idle, scrub, resume and exact-seek providers and for a TrimAction
                // that is not trimming; an exact seek that started on the storyline posts its
                // position even during a transaction.
                if (playbackAction instanceof ExactSeekAction && ((ExactSeekAction) playbackAction).fromStoryLine) {
                    storyLineViewModel.setViewState(ViewState.copy$default((ViewState) storyLineViewModel.getCurrentValue(), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, new PositionEvent(positionMs, true, 4), 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -1048577, Integer.MAX_VALUE));
                } else if (!((Boolean) projectInteractor.transactionActive.getValue()).booleanValue() || storyLineViewModel.forceSeek) {
                    // -1049089 clears bits 9 and 20, so the translation argument becomes
                    // StopTranslating together with the new PositionEvent.
                    storyLineViewModel.setViewState(ViewState.copy$default((ViewState) storyLineViewModel.getCurrentValue(), false, false, false, null, null, null, null, 0.0f, 0, TranslationCommand.StopTranslating, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, new PositionEvent(positionMs, true, 4), 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -1049089, Integer.MAX_VALUE));
                }
                // Runs on every path through this block, whether or not the view state changed.
                storyLineViewModel.getProject().setPlayHeadPositionSec(((double) positionMs) / 1000.0d);
                break;
            case 4:
                // Index 4 and any index outside 0 to 7 carry a Boolean; setEnabled tells them
                // apart.
                setEnabled(((Boolean) value).booleanValue());
                break;
            case 5:
                // Indices 5, 6 and 7 carry a number of seconds; setTimeFromSeconds picks the
                // argument.
                setTimeFromSeconds(((Number) value).floatValue());
                break;
            case 6:
                setTimeFromSeconds(((Number) value).floatValue());
                break;
            case 7:
                setTimeFromSeconds(((Number) value).floatValue());
                break;
            default:
                setEnabled(((Boolean) value).booleanValue());
                break;
        }
        // Every branch returns Unit without suspending.
        return Unit.INSTANCE;
    }

    /**
     * For index 1 the int goes into argument 30 (mask -1073741825 is ~(1 << 30)); for any other
     * index it goes into argument 31, since Integer.MAX_VALUE clears only bit 31.
     */
    public final Object setSelectedIndex(int value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        StoryLineViewModel storyLineViewModel = this.viewModel;
        switch (this.index) {
            case 1:
                // For index 1 the value 100 is stored as 0; for example, 100 yields 0 and 3 yields
                // 3.
                if (value == 100) {
                    storyLineViewModel.setViewState(ViewState.copy$default((ViewState) storyLineViewModel.getCurrentValue(), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -1073741825, Integer.MAX_VALUE));
                } else {
                    storyLineViewModel.setViewState(ViewState.copy$default((ViewState) storyLineViewModel.getCurrentValue(), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, false, value, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -1073741825, Integer.MAX_VALUE));
                }
                return unit;
            default:
                // Reads the state through stateOf rather than getCurrentValue before the copy.
                storyLineViewModel.setViewState(ViewState.copy$default(StoryLineViewModel.stateOf(storyLineViewModel), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, false, 0, value, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, Integer.MAX_VALUE, Integer.MAX_VALUE));
                return unit;
        }
    }

    /**
     * Index 4 writes the flag into argument 24 (mask -16777217, ~(1 << 24)); any other index
     * writes argument 29 (mask -536870913, ~(1 << 29)).
     */
    public final Object setEnabled(boolean enabled) {
        Unit unit = Unit.INSTANCE;
        StoryLineViewModel storyLineViewModel = this.viewModel;
        switch (this.index) {
            case 4:
                storyLineViewModel.setViewState(ViewState.copy$default(StoryLineViewModel.stateOf(storyLineViewModel), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, enabled, null, 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -16777217, Integer.MAX_VALUE));
                return unit;
            default:
                storyLineViewModel.setViewState(ViewState.copy$default(StoryLineViewModel.stateOf(storyLineViewModel), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, 0L, 0L, 0L, enabled, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -536870913, Integer.MAX_VALUE));
                return unit;
        }
    }

    /**
     * Converts seconds to whole milliseconds with roundToLong, so 1.25f gives 1250. Index 5 fills
     * argument 26, index 6 fills argument 28, and index 7 or any other index fills argument 27.
     */
    public final Unit setTimeFromSeconds(float seconds) {
        Unit unit = Unit.INSTANCE;
        StoryLineViewModel storyLineViewModel = this.viewModel;
        switch (this.index) {
            case 5:
                // roundToLong throws IllegalArgumentException for NaN, so a NaN value aborts the
                // write before the state changes.
                storyLineViewModel.setViewState(ViewState.copy$default(StoryLineViewModel.stateOf(storyLineViewModel), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, kotlin.math.MathKt.roundToLong(seconds * 1000.0f), 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -67108865, Integer.MAX_VALUE));
                break;
            case 6:
                storyLineViewModel.setViewState(ViewState.copy$default(StoryLineViewModel.stateOf(storyLineViewModel), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, 0L, 0L, kotlin.math.MathKt.roundToLong(seconds * 1000.0f), false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -268435457, Integer.MAX_VALUE));
                break;
            default:
                storyLineViewModel.setViewState(ViewState.copy$default(StoryLineViewModel.stateOf(storyLineViewModel), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, null, 0L, kotlin.math.MathKt.roundToLong(seconds * 1000.0f), 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -134217729, Integer.MAX_VALUE));
                break;
        }
        return unit;
    }
}
