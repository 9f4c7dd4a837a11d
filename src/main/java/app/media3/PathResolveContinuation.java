/*
 * Suspension frame for GooglePhotosRepository.exchangeAuthCode: source and target keep
 * GooglePhotosUploader references and name a string across a suspension, and on resume
 * invokeSuspend stores the result, flags label and calls the method again.
 */
package app.media3;

import app.sync.GooglePhotosUploader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PathResolveContinuation extends ContinuationImpl {
    public GooglePhotosUploader source;
    public GooglePhotosUploader target;
    public String name;
    public Object result;
    public int label;

    public final GooglePhotosRepository owner;

    public PathResolveContinuation(GooglePhotosRepository googlePhotosRepository, Continuation continuation) {
        super(continuation);

        this.owner = googlePhotosRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.exchangeAuthCode(null, this);
    }
}
