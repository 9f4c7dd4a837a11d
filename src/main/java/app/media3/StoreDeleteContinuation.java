/*
 * Kotlin continuation for a suspended MediaStorageManager.getReversedCacheSizeKb call.
 * invokeSuspend keeps the resume value in googleMapUi$1 and calls getReversedCacheSizeKb again on
 * the same manager, passing only this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreDeleteContinuation extends ContinuationImpl {
    /**
     * Label of the suspended call; its sign bit is set on resume.
     */
    public int alerts$1;
    public Object googleMapUi$1;
    public final MediaStorageManager infoWindowProvider$1;

    public StoreDeleteContinuation(MediaStorageManager mediaStorageManager, Continuation continuation) {
        super(continuation);
        this.infoWindowProvider$1 = mediaStorageManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.googleMapUi$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.alerts$1 |= Integer.MIN_VALUE;
        return this.infoWindowProvider$1.getReversedCacheSizeKb(this);
    }
}
