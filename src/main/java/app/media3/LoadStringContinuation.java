/*
 * Resume state for VimeoRepository.storeAccessToken, holding a TokenRepository slot and a String
 * path. invokeSuspend keeps the awaited outcome and re-enters storeAccessToken with this
 * continuation.
 */
package app.media3;

import app.sync.TokenRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStringContinuation extends ContinuationImpl {

    public TokenRepository pendingSource;
    public String path;
    public Object result;
    public final VimeoRepository owner;
    public int label;

    public LoadStringContinuation(VimeoRepository vimeoRepository, Continuation continuation) {
        super(continuation);
        this.owner = vimeoRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit distinguishes this re-entry from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.storeAccessToken(null, this);
    }
}
