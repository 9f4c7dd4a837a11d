/*
 * Holds a paused addFilesToProxyMovies call's label, resume value, repository and a raw List
 * across suspension points.
 */
package app.storage;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.addFilesToProxyMovies.
public final class WriteTextContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public List files;

    public WriteTextContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null stands in for the argument on re-entry, so anything needed after a pause, such as a
        // list, must be in fields.
        return this.outer.addFilesToProxyMovies(null, this);
    }
}
