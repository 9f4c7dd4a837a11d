/*
 * Turns an op-art-tiles distortion effect into a keyframe of its scale at a frame index. The index
 * is (local start − offsetMs) / msPerFrame computed in float and truncated toward zero.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class OpArtTilesScaleKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public OpArtTilesScaleKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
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
        // Only an OpArtTiles start effect passes this cast; other types throw ClassCastException.
        VideoFilter.DistortionFilter.OpArtTiles opArtTilesFilter = (VideoFilter.DistortionFilter.OpArtTiles) asset.getStartEffect();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // Start 1000, offset 0 and 60 ms per frame give about 16.67, stored as frame 16 because
        // the cast truncates.
        return companion.create(opArtTilesFilter.getScale(), (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
