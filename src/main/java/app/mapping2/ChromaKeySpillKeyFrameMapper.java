/*
 * A one-argument function that maps an effect asset whose start effect is a chroma key to a
 * keyframe holding its spill suppression value. The frame index is the asset's offset from
 * startTimeMs divided by msPerFrame.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ChromaKeySpillKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public ChromaKeySpillKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Example: local start 2000, startTimeMs 500 and msPerFrame 33.33 give 1500 / 33.33 ≈
        // 45.0, so frame 45. Truncation goes toward zero, so −50 / 33.33 gives frame −1.
        long relativeTime = effect.getLocalStartTimeMs() - this.startTimeMs;
        // The spill suppression value is narrowed to float before being stored; a start effect of
        // another type throws ClassCastException.
        return LumaProjectKeyFrame.Companion.create(
                (float) ((VideoFilter.KeyFilter.ChromaKey) effect.getStartEffect()).getSpillSuppression(),
                (long) (relativeTime / this.msPerFrame),
                this.frameRateType);
    }
}
