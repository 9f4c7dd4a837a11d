/*
 * Holds the suspended state of VideoFilterTimingMapper.mapFilterAsset, namely the source, the
 * asset, its start and end times and the step reached in label, so the call can continue where it
 * stopped.
 */
package app.filter.convert;

import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterAssetContinuation extends ContinuationImpl {
    public int label;
    public Object source;
    public VideoFilterAsset asset;
    public long startTime;
    public long endTime;
    public Object result;
    public final VideoFilterTimingMapper owner;

    public FilterAssetContinuation(VideoFilterTimingMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resumption, so mapFilterAsset continues from the
        // saved step and fields rather than from the null inputs.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapFilterAsset(null, null, this);
    }
}
