/*
 * Suspended state for MediaAssetMapper.toPlayerAssets, keeping the track collection, its iterator,
 * the track map, the current track with its index, and the paired transitions across suspensions.
 */
package app.preview2;

import com.pelnodor.luma.domain.entity.LumaTrack;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TrackMapContinuation extends ContinuationImpl {
    public TrackMapContinuation(MediaAssetMapper trackMapKt, Continuation completion) {
        super(completion);
        this.outer = trackMapKt;
    }

    public Collection collection;
    public Iterator iterator;
    public Map trackMap;
    public MediaAssetMapper owner;
    public LumaTrack track;
    public int index;
    public Object result;
    public int resultState;
    public final MediaAssetMapper outer;
    public PairedTransitions pairedTransitions;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resultState |= Integer.MIN_VALUE;
        // Same fields as CollectionContinuation minus the second collection; this one resumes
        // toPlayerAssets rather than toPlayerAssetsWithInfo.
        return outer.toPlayerAssets(null, null, null, null, this);
    }
}
