/*
 * Resume state for MediaStorageManager.deleteUnusedMedia, with slots for a UserMediaLocation and a
 * manager. After each awaited step, invokeSuspend records the outcome and re-enters
 * deleteUnusedMedia with this continuation.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveMediaLocationContinuation extends ContinuationImpl {

    public UserMediaLocation location;
    public MediaStorageManager pendingStore;
    public Object result;
    public final MediaStorageManager owner;
    public int label;

    public ResolveMediaLocationContinuation(MediaStorageManager mediaStorageManager, Continuation continuation) {
        super(continuation);
        this.owner = mediaStorageManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Turns the sign bit on and keeps the step number, marking the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteUnusedMedia(null, this);
    }
}
