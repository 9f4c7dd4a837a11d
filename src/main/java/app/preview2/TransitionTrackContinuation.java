/*
 * Suspended state for MediaAssetMapper.toPlayerAsset, keeping a flag, an index, the MediaInfo2,
 * the current track and media asset, the owner and the paired transitions between suspensions.
 */
package app.preview2;

import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;

import luma.media.MediaInfo2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TransitionTrackContinuation extends ContinuationImpl {
    public TransitionTrackContinuation(MediaAssetMapper transitionTrackKt, Continuation completion) {
        super(completion);
        this.outer = transitionTrackKt;
    }

    public boolean flag;
    public int index;
    public MediaInfo2 trackSet;
    public LumaTrack track;
    public MediaAsset mediaAsset;
    public Object result;
    public int resultState;
    public final MediaAssetMapper outer;
    public MediaAssetMapper owner;
    public PairedTransitions pairedTransitions;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resultState |= Integer.MIN_VALUE;
        // Resumes toPlayerAsset with placeholder arguments (nulls, 0 and false), since the real
        // values come back from this object's fields.
        return outer.toPlayerAsset(null, null, 0, null, null, false, this);
    }
}
