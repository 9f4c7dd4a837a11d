/*
 * Turns a hatch-screen style effect into a keyframe of its angle in radians at a frame index. The
 * frame index is (local start − offsetMs) / msPerFrame in float, truncated toward zero by the cast
 * to long.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class HatchScreenAngleKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public HatchScreenAngleKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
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
        // This cast throws ClassCastException unless the start effect is a HatchScreen filter.
        VideoFilter.StyleFilter.HatchScreen hatchScreenFilter = (VideoFilter.StyleFilter.HatchScreen) asset.getStartEffect();
        // The filter's angle is read as degrees and stored in radians: 90 becomes about 1.5708 and
        // 180 becomes π.
        double radians = Math.toRadians(hatchScreenFilter.getAngle());
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // Start 800, offset 200, 30 ms per frame gives 600 / 30 = 20, so frame 20.
        return companion.create(radians, (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
