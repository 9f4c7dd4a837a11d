/*
 * Suspension frame for GooglePhotosRepository.search: source and items keep the repository and a
 * list across a suspension, and on resume invokeSuspend stores the result, flags label and calls
 * search again.
 */
package app.media3;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListProcessContinuation extends ContinuationImpl {
    public GooglePhotosRepository source;
    public List items;
    public Object result;
    public int label;

    public final GooglePhotosRepository owner;

    public ListProcessContinuation(GooglePhotosRepository googlePhotosRepository, Continuation continuation) {
        super(continuation);

        this.owner = googlePhotosRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.search(null, false, this);
    }
}
