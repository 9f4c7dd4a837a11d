/*
 * Suspension frame for VimeoRepository.uploadVideo: items and value keep the upload's partial
 * state across a suspension, and invokeSuspend re-enters uploadVideo with this frame.
 */
package app.media3;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLoadContinuation extends ContinuationImpl {
    public List items;
    public Object value;
    public Object result;
    public int label;

    public final VimeoRepository owner;

    public ListLoadContinuation(VimeoRepository vimeoRepository, Continuation continuation) {
        super(continuation);

        this.owner = vimeoRepository;
    }

    public final Object invokeSuspend(Object obj) {
        // The resume result goes into the result field, leaving value's partial state intact.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        // uploadVideo can throw the checked FileNotFoundException; it is rethrown unchanged
        // through sneakyThrow, so invokeSuspend needs no throws clause.
        try {
            return owner.uploadVideo(null, null, null, null, null, null, this);
        } catch (java.io.FileNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is unchecked, so the original exception leaves unchanged; the RuntimeException
     * return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
