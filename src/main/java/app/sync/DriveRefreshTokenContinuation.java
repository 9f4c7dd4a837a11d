/*
 * Holds GoogleDriveTokenRepository.refreshToken across a suspension; invokeSuspend saves the
 * resume value and re-enters refreshToken with this continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DriveRefreshTokenContinuation extends ContinuationImpl {

    public final GoogleDriveTokenRepository owner;

    public Object result;

    public int label;

    public DriveRefreshTokenContinuation(GoogleDriveTokenRepository googleDriveTokenRepository, Continuation continuation) {
        super(continuation);
        this.owner = googleDriveTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step number stays in the low bits while bit 31 is set: 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshToken(this);
    }
}
