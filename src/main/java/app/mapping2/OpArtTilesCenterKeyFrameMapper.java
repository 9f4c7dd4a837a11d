/*
 * Produces a keyframe of an op-art-tiles distortion's centre as a two-element vector at a frame
 * index. The elapsed time from offsetMs is divided by msPerFrame in float, and the long cast drops
 * the fraction.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.NumberVector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class OpArtTilesCenterKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public OpArtTilesCenterKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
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
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // This cast needs an OpArtTiles start effect; any other type throws ClassCastException.
        VideoFilter.DistortionFilter.OpArtTiles filter = (VideoFilter.DistortionFilter.OpArtTiles) asset.getStartEffect();
        // The vector order is [centerX, centerY], each boxed as Float. Start 2500, offset 500 and
        // 25 ms per frame give 2000 / 25 = 80, so frame 80.
        return companion.create(new NumberVector<>(new Float[]{Float.valueOf(filter.getCenterX()),
                Float.valueOf(filter.getCenterY())}), (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
