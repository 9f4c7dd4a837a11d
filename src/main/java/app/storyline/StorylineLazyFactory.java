/*
 * Zero-argument callback whose index picks the action: 0 builds a new TrackCoroutineHandler for
 * the view model, and any other index stops playback and returns Unit.
 */
package app.storyline;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.luma.sorting.TrackCoroutineHandler;

public final class StorylineLazyFactory extends Lambda implements Function0 {
    public final int index;
    public final StoryLineViewModel owner;


    public StorylineLazyFactory(StoryLineViewModel viewModel, int i) {
        super(0);
        this.index = i;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke() {
        StoryLineViewModel viewModel = this.owner;
        switch (this.index) {
            case 0:
                return new TrackCoroutineHandler(viewModel);
            default:
                // Every non-zero index lands here, so an unexpected index stops playback instead
                // of failing.
                viewModel.stopPlayback();
                return Unit.INSTANCE;
        }
    }
}
