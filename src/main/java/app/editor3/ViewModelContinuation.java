/*
 * Holds the resume state for EditorViewModel.insertTransition. The public fields keep its project,
 * transition, view model, position, index and flag across a suspension. Resuming re-enters
 * insertTransition with this object as its continuation.
 */
package app.editor3;

import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Project project;
    public MediaAsset.Transition transition;
    public EditorViewModel savedViewModel;
    public Object result;
    public final EditorViewModel owner;
    public int label;
    public long savedPosition;
    public int savedIndex;
    public boolean savedFlag;

    public ViewModelContinuation(EditorViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result holds the value or failure that the suspended call completed with.
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.insertTransition(0L, null, null, 0, false, false, this);
    }
}
