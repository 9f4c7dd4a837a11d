/*
 * Continuation for EditorViewModel.prepareTransition that records the resumed value and re-enters
 * that method with itself.
 */
package app.editor3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProjectRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int continuationState;
    public final EditorViewModel projectViewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; prepareTransition then gets this object back, with null as
        // its second argument.
        this.continuationState |= Integer.MIN_VALUE;
        return EditorViewModel.prepareTransition(this.projectViewModel, null, this);
    }

    public ProjectRefreshContinuation(EditorViewModel editorViewModel, Continuation continuation) {
        super(continuation);
        this.projectViewModel = editorViewModel;
    }
}
