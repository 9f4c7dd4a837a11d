/*
 * Converts a MotionBlurFilterType into the MotionSwishPreset of the same name, covering the three
 * motion levels and the three swish variants in one switch. apply lets it be used wherever a
 * Mapper on plain Objects is expected.
 */
package app.effects.blur;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;
import app.function.Mapper;
import app.presets.MotionSwishPreset;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.blur.MotionBlurFilterType;

public final class MotionBlurFilterMapper implements Mapper {
    /**
     * Null is rejected up front; for example, Swish2 maps to MotionSwishPreset.Swish2.
     */
    public static MotionSwishPreset toMotionBlurModel(MotionBlurFilterType what) {
        Intrinsics.checkNotNullParameter(what, "what");
        switch (what) {
            case Motion20:
                return MotionSwishPreset.Motion20;
            case Motion40:
                return MotionSwishPreset.Motion40;
            case Motion80:
                return MotionSwishPreset.Motion80;
            case Swish1:
                return MotionSwishPreset.Swish1;
            case Swish2:
                return MotionSwishPreset.Swish2;
            case Swish3:
                return MotionSwishPreset.Swish3;
            // Unmatched constants throw rather than fall back to a default preset.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override // app.function.Mapper
    public final Object apply(Object t) {
        return toMotionBlurModel((MotionBlurFilterType) t);
    }
}
