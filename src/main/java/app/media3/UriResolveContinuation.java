package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.net.URI;

/**
 * Resumption frame for FileSystemRepositoryImpl.resolveUri; L$0 and L$1 keep the receiver and the URI
 * across suspension.
 */
public final class UriResolveContinuation extends ContinuationImpl {
    public FileSystemRepositoryImpl L$0;
    public URI L$1;
    public Object result;
    public int labelBits;
    public final FileSystemRepositoryImpl this$0;

    public UriResolveContinuation(FileSystemRepositoryImpl exportImportConstants, Continuation continuation) {
        super(continuation);
        this.this$0 = exportImportConstants;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption so the state machine reuses this frame
        this.labelBits |= Integer.MIN_VALUE;
        // On re-entry resolveUri reads its URI from L$1, not from the null argument.
        return this.this$0.resolveUri(null, this);
    }
}
