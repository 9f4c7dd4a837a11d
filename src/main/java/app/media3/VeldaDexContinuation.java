/*
 * On resume, invokeSuspend stores the delivered value in result, sets the top bit of label to mark
 * the frame as resumed, and calls createUserVeldaDexFilter on owner again with this frame as its
 * continuation.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for createUserVeldaDexFilter; the filter field keeps the filter across a
 * suspension.
 */
public final class VeldaDexContinuation extends ContinuationImpl {
    public VeldaDex.UserFilter filter;
    public final PresetsRepositoryImpl owner;
    public int label;
    public Object result;

    public VeldaDexContinuation(PresetsRepositoryImpl presetsRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = presetsRepositoryImpl;

    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.createUserVeldaDexFilter(null, this);
    }
}
