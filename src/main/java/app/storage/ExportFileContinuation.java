/*
 * Holds a paused getVideoMediaUri call's label and resume value, together with a repository, two
 * untyped values named first and second, and a name, all kept between pauses.
 */
package app.storage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getVideoMediaUri.
public final class ExportFileContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public Object first;

    public Object second;

    public String name;

    public ExportFileContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null placeholders on re-entry.
        return this.outer.getVideoMediaUri(null, null, null, this);
    }
}
