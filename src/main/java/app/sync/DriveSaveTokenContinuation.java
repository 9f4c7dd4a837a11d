/*
 * Paused state of GoogleDriveTokenRepository.saveToken; resuming records the result and calls
 * saveToken again with a null first argument and this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DriveSaveTokenContinuation extends ContinuationImpl {

    public final GoogleDriveTokenRepository owner;

    public Object result;

    public int label;

    public DriveSaveTokenContinuation(GoogleDriveTokenRepository googleDriveTokenRepository, Continuation continuation) {
        super(continuation);
        this.owner = googleDriveTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        // Bit 31 is ORed in, so a stored step of 1 becomes -2147483647 with its low bits kept.
        this.label |= Integer.MIN_VALUE;

        return this.owner.saveToken(null, this);
    }
}
