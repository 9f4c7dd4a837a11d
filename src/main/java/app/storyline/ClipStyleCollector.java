/*
 * Collects a flow of numeric clip style ids and writes each one into the storyline view model's
 * state, so the screen's clip style follows the upstream flow.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.ClipStyle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ClipStyleCollector implements FlowCollector {
    public final StoryLineViewModel presenter;

    public ClipStyleCollector(StoryLineViewModel storyLineViewModel) {
        this.presenter = storyLineViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Any Number is accepted and truncated to int; a non-numeric value fails here with
        // ClassCastException.
        int intValue = ((Number) obj).intValue();
        StoryLineViewModel storyLineViewModel = this.presenter;
        // Copies the current state with only the clip style changed, looked up from the id through
        // ClipStyle.fromId.
        storyLineViewModel.setViewState(ViewState.copy$default(StoryLineViewModel.stateOf(storyLineViewModel), false, false, false, null, null, null, null, 0.0f, 0, null, null, false, null, false, null, false, 0.0f, 0.0f, 0.0d, 0.0f, null, 0.0d, 0.0d, null, false, ClipStyle.Companion.fromId(intValue), 0L, 0L, 0L, false, 0, 0, null, false, false, null, 0, 0, 0L, false, false, null, null, 0, null, null, 0L, false, null, null, false, null, null, null, null, false, false, false, false, false, false, false, -33554433, Integer.MAX_VALUE));
        return Unit.INSTANCE;
    }
}
