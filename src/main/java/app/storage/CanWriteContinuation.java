/*
 * Carries a paused listProjectBackups call: label for the resume point, result for the resumed
 * value, and a repository slot kept between pauses.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.listProjectBackups.
public final class CanWriteContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public CanWriteContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so a label of 1 becomes -2147483647; by the Kotlin coroutine
        // convention this marks a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.listProjectBackups(this);
    }
}
