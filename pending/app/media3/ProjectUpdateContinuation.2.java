/*
 * Holds the state of ProjectRepository.update while it is suspended. When the awaited result
 * arrives, invokeSuspend stores it and calls update again with this frame.
 */
package app.media3;

import app.repository.ProjectRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProjectUpdateContinuation extends ContinuationImpl {

    public final ProjectRepository owner;

    public Object result;

    public ProjectRepository service;

    public int label;

    public ProjectUpdateContinuation(ProjectRepository projectRepository, Continuation continuation) {
        super(continuation);
        this.owner = projectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume of the existing frame rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, this);
    }
}
