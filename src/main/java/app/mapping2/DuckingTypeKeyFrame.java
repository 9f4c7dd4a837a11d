/*
 * Records an audio configuration effect's ducking type as a keyframe. It uses the type's id as the
 * keyframe value and places it at the effect's start time, converted to frames from a captured
 * origin with the captured milliseconds-per-frame rate.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DuckingTypeKeyFrame extends Lambda implements Function1 {
    public final long $originMs;
    public final float $msPerFrame;
    public final FrameRateType $frameRate;

    public DuckingTypeKeyFrame(long originMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.$originMs = originMs;
        this.$msPerFrame = msPerFrame;
        this.$frameRate = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        long localStartTimeMs = baseEffectAsset.getLocalStartTimeMs();
        // Only the ducking type's id is stored, not the type object itself. For position, a 1000
        // ms start, a 0 ms origin and 33.3 ms per frame give 30.03, truncated to frame 30.
        return LumaProjectKeyFrame.Companion.create(((AudioFilter.Configuration) baseEffectAsset.getStartEffect()).getDuckingType().getId(), (long) ((localStartTimeMs - this.$originMs) / this.$msPerFrame), this.$frameRate);
    }
}
