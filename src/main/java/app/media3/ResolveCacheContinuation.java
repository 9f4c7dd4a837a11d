/*
 * Resume state for GooglePhotosRepository.loadFolder, with slots for a repository, a List and a
 * String key. invokeSuspend saves the awaited outcome and re-enters loadFolder with this object.
 */
package app.media3;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveCacheContinuation extends ContinuationImpl {

    public int label;
    public GooglePhotosRepository pendingCache;
    public List entries;
    public String key;
    public Object result;
    public final GooglePhotosRepository owner;

    public ResolveCacheContinuation(GooglePhotosRepository googlePhotosRepository, Continuation continuation) {
        super(continuation);
        this.owner = googlePhotosRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit tells a resume apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFolder(null, false, this);
    }
}
