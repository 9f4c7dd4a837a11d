/*
 * Builds a keyframe of an audio dynamics-processor effect's headroom at a frame index. Local start
 * minus offsetMs is divided by msPerFrame in float, and the long cast drops the fraction toward
 * zero.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicsHeadroomKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public DynamicsHeadroomKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.offsetMs = offsetMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object value) {
        BaseEffectAsset asset = (BaseEffectAsset) value;
        Intrinsics.checkNotNullParameter(asset, "effect");
        long elapsedMs = asset.getLocalStartTimeMs() - this.offsetMs;
        float frameDurationMs = this.msPerFrame;
        // Only a DynamicsProcessor start effect passes this cast; any other throws
        // ClassCastException.
        AudioFilter.DynamicsProcessor dynamicsProcessorFilter = (AudioFilter.DynamicsProcessor) asset.getStartEffect();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // Start 5000, offset 0 and 33.33 ms per frame give about 150.02, stored as frame 150.
        return companion.create(dynamicsProcessorFilter.getHeadroom(), (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
