/*
 * Holds the saved state of a suspended ProjectInteractor.replaceAsset call, keeping a MediaAsset,
 * a String, a boolean and a Mutex across the suspension.
 */
package app.playback;

import com.pelnodor.luma.domain.entity.MediaAsset;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class ContinuationW extends ContinuationImpl {
    public Object input;
    public String channel;
    public final ProjectInteractor owner;
    public Object name;
    public boolean result;
    public Mutex lock;
    public int resumeState;
    public MediaAsset asset;

    public ContinuationW(ProjectInteractor projectInteractor, Continuation continuation) {
        super(continuation);
        this.owner = projectInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.name = obj;
        // Setting the sign bit with OR leaves the lower bits of resumeState unchanged, e.g. 1
        // becomes Integer.MIN_VALUE + 1, before replaceAsset is re-entered with this object.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.replaceAsset(null, null, false, this);
    }
}
