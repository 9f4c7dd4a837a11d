/*
 * Saves VideoFilterTimingMapper.mapFilterAssets' state while suspended: the current MediaAsset,
 * the destination, the iterator over the inputs and what has been collected, so each asset is
 * handled in turn across suspensions.
 */
package app.filter.convert;

import com.pelnodor.luma.domain.entity.MediaAsset;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaAssetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public VideoFilterTimingMapper mapper;
    public MediaAsset asset;
    public Collection destination;
    public Iterator iterator;
    public Collection collected;
    public final VideoFilterTimingMapper owner;

    public MediaAssetContinuation(VideoFilterTimingMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resume, so mapFilterAssets continues from the saved fields
        // and step instead of its null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapFilterAssets(null, null, this);
    }
}
