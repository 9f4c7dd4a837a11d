/*
 * Maps a light-tunnel distortion effect to a keyframe of its radius at a frame index. The index is
 * (local start − offsetMs) / msPerFrame in float, truncated toward zero.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LightTunnelRadiusKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public LightTunnelRadiusKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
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
        // Any start effect other than a LightTunnel filter makes this cast throw
        // ClassCastException.
        VideoFilter.DistortionFilter.LightTunnel lightTunnelFilter = (VideoFilter.DistortionFilter.LightTunnel) asset.getStartEffect();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // Start 450, offset 0 and 33.3 ms per frame give about 13.51, so the keyframe goes on
        // frame 13.
        return companion.create(lightTunnelFilter.getRadius(), (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
