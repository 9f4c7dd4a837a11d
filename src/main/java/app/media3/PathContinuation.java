/*
 * Holds the resume state of GoogleDriveRepository.exchangeAuthCode, with first, second and name
 * keeping values between suspensions. invokeSuspend records the resumed result, sets the sign bit
 * of label, and calls exchangeAuthCode again with a null argument and this continuation.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import app.sync.GoogleDriveTokenRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.GoogleDriveRepository;

public final class PathContinuation
        extends ContinuationImpl {

    public GoogleDriveTokenRepository first;
    public GoogleDriveTokenRepository second;
    public final GoogleDriveRepository owner;
    public int label;
    public Object result;
    public String name;

    public PathContinuation(GoogleDriveRepository googleDriveRepository, 
            Continuation<Object> completion) {
        super(completion);
        this.owner = googleDriveRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.exchangeAuthCode(null, this);
    }
}
