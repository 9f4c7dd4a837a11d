/*
 * Maps a zoom-blur effect to a key frame whose value is its center as an x,y vector, placed at the
 * effect's frame offset from a captured origin.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import com.pelnodor.luma.domain.entity.project.lumapackage.NumberVector;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ZoomBlurCenterKeyFrameMapper extends Lambda implements Function1 {
    public final long $startTimeMs;
    public final FrameRateType $frameRate;
    public final float $msPerFrame;

    /**
     * super(1) gives the Lambda arity one; the origin, frame length and frame rate never change
     * after construction.
     */
    public ZoomBlurCenterKeyFrameMapper(long startTimeMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.$startTimeMs = startTimeMs;
        this.$msPerFrame = msPerFrame;
        this.$frameRate = frameRateType;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseEffectAsset baseEffectAsset = (BaseEffectAsset) obj;
        Intrinsics.checkNotNullParameter(baseEffectAsset, "effect");
        long localStartTimeMs = baseEffectAsset.getLocalStartTimeMs();
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        VideoFilter.BlurFilter.ZoomBlur zoomBlur = (VideoFilter.BlurFilter.ZoomBlur) baseEffectAsset.getStartEffect();
        // The frame rate is handed to the key frame unchanged and only the index is computed here:
        // 1001 ms past the origin at 33.4 ms per frame gives 29.97, which is truncated to frame
        // 29.
        return companion.create(new NumberVector<>(new Float[]{Float.valueOf(zoomBlur.getCenterX()), Float.valueOf(zoomBlur.getCenterY())}), (long) ((localStartTimeMs - this.$startTimeMs) / this.$msPerFrame), this.$frameRate);
    }
}
