/*
 * Keeps a paused addLut call's resume point in label and its resume value in result, with a
 * repository and a java.net.URI held in fields that outlive each pause.
 */
package app.storage;

import java.net.URI;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.addLut.
public final class BuildUriContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public URI uri;

    public BuildUriContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters addLut with null for its first argument.
        return this.outer.addLut(null, this);
    }
}
