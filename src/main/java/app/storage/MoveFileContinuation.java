/*
 * Holds a paused getStoryblocksChild call's label and resume value, plus a repository and two
 * strings, name and childName, that persist between pauses.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getStoryblocksChild.
public final class MoveFileContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public String name;

    public String childName;

    public MoveFileContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null placeholders on re-entry.
        return this.outer.getStoryblocksChild(null, null, this);
    }
}
