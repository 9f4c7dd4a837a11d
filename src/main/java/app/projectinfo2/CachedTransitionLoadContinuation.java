/*
 * Continuation object that carries the suspended state of
 * ProjectTransitionManager.renameTransition. When the coroutine resumes, it stores the incoming
 * value and calls that method again with itself, so the work continues from there.
 */
package app.projectinfo2;

import com.pelnodor.luma.domain.entity.CachedTransitionType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CachedTransitionLoadContinuation extends ContinuationImpl {
    public int index;
    public ProjectTransitionManager host;
    public Object result;
    public final ProjectTransitionManager service;
    public int stateBits;
    public CachedTransitionType transitionType;
    public String transitionKey;

    public CachedTransitionLoadContinuation(ProjectTransitionManager projectTransitionManager, Continuation continuation) {
        super(continuation);
        this.service = projectTransitionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int bits = this.stateBits;
        // The top bit is added with OR, so the lower bits already in stateBits survive.
        this.stateBits = bits | 0x80000000;
        return this.service.renameTransition(0, null, null, this);
    }
}
