/*
 * Saved state for a suspended call to the storyline view model's updateProject. On resume it
 * stores the incoming result and calls updateProject again, passing itself as the continuation.
 */
package app.storyline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateProjectContinuation extends ContinuationImpl {

    public final StoryLineViewModel viewModel;
    public int label;
    public StoryLineViewModel owner;
    public Double positionSec;
    public Object result;

    public UpdateProjectContinuation(StoryLineViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering updateProject and keeps the other label
        // bits unchanged.
        this.label = this.label | Integer.MIN_VALUE;
        return viewModel.updateProject(null, false, this);
    }
}
