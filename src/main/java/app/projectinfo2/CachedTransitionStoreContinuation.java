/*
 * Holds the suspended state of ProjectTransitionManager.saveTransitionNotes. On resume it keeps
 * the delivered value in result and re-invokes that method with itself as the continuation.
 */
package app.projectinfo2;

import com.pelnodor.luma.domain.entity.CachedTransitionType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CachedTransitionStoreContinuation extends ContinuationImpl {
    public int index;
    public ProjectTransitionManager host;
    public Object result;
    public final ProjectTransitionManager service;
    public int stateBits;
    public CachedTransitionType transitionType;
    public String transitionKey;

    public CachedTransitionStoreContinuation(ProjectTransitionManager projectTransitionManager, Continuation continuation) {
        super(continuation);
        this.service = projectTransitionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int bits = this.stateBits;
        // OR keeps the lower bits of stateBits and adds the top bit, so the flag set here survives
        // alongside them.
        this.stateBits = bits | 0x80000000;
        return this.service.saveTransitionNotes(0, null, null, this);
    }
}
