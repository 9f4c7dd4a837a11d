/*
 * A one-argument function that maps an effect asset whose start effect is a chroma key to a
 * keyframe holding that key's reverse flag. The keyframe's frame index is counted from startTimeMs
 * and measured in units of msPerFrame.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ChromaKeyReverseKeyFrameMapper extends Lambda implements Function1 {
    public final long startTimeMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public ChromaKeyReverseKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.startTimeMs = startTimeMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset effect = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(effect, "effect");
        // The offset is taken from startTimeMs, divided by msPerFrame and truncated toward zero:
        // 1500 − 1000 = 500, and 500 / 40 = 12.5 gives frame 12. An effect starting before
        // startTimeMs gives a zero or negative frame.
        long relativeTime = effect.getLocalStartTimeMs() - this.startTimeMs;
        // The boolean is stored as 1 or 0; a start effect that is not a ChromaKey fails the cast
        // with ClassCastException.
        return LumaProjectKeyFrame.Companion.create(
                ((VideoFilter.KeyFilter.ChromaKey) effect.getStartEffect()).getReverseKey() ? 1 : 0,
                (long) (relativeTime / this.msPerFrame),
                this.frameRateType);
    }
}
