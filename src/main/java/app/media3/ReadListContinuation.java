/*
 * Resume state for GooglePhotosRepository.loadFolderTree. It keeps a List, a String key and two
 * untyped slots, and invokeSuspend stores the awaited outcome before re-entering loadFolderTree
 * with itself.
 */
package app.media3;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadListContinuation extends ContinuationImpl {

    public final GooglePhotosRepository owner;
    public Object savedW;
    public Object savedQ;
    public List entries;
    public String key;
    public Object result;
    public int label;

    public ReadListContinuation(GooglePhotosRepository googlePhotosRepository, Continuation continuation) {
        super(continuation);
        this.owner = googlePhotosRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks resumption, and the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFolderTree(null, this);
    }
}
