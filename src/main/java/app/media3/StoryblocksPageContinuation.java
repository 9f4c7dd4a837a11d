/*
 * Holds the state of StoryblocksRepository.loadPage while it is suspended. service keeps a value
 * across suspension, and invokeSuspend re-enters loadPage with this frame.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StoryblocksPageContinuation extends ContinuationImpl {

    public final StoryblocksRepository owner;

    public Object result;

    public StoryblocksRepository service;

    public int label;

    public StoryblocksPageContinuation(StoryblocksRepository storyblocksRepository, Continuation continuation) {
        super(continuation);
        this.owner = storyblocksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption rather than a fresh page load.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPage(0, this);
    }
}
