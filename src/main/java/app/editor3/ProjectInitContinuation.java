/*
 * Continuation for EditorViewModel.checkSecondaryVideoTrack: it stores the value the coroutine
 * resumes with and a state word, then passes itself back into that method.
 */
package app.editor3;

import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProjectInitContinuation extends ContinuationImpl {
    public EditorViewModel projectOwner;
    public Project project;
    public Object result;
    public int continuationState;

    public ProjectInitContinuation(EditorViewModel editorViewModel, Continuation continuation) {
        super(continuation);
        this.projectOwner2 = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this call as a resume, so the method continues from its saved
        // state.
        this.continuationState |= Integer.MIN_VALUE;
        return this.projectOwner2.checkSecondaryVideoTrack(this);
    }

    public final EditorViewModel projectOwner2;
}
