package app.storyline;

import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the resume state for a suspended observeSelectedProject call on the owning
 * SelectedProjectObserver. On resume it stores the result and calls that method again with itself.
 */
public final class ProjectLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SelectedProjectObserver owner;
    public Project project;
    public int index;
    public SelectedProjectObserver source;

    public ProjectLoadContinuation(SelectedProjectObserver owner, Continuation continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, which Kotlin's state machine reads as a flag to resume this
        // existing continuation instead of allocating a new one.
        label |= Integer.MIN_VALUE;
        // The first argument is null because the method takes what it needs from this
        // continuation.
        return this.owner.observeSelectedProject(null, this);
    }
}
