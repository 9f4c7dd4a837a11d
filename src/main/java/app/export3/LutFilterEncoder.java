/*
 * Resolves the LUT of a filter type through the held preset resolver as a hand-written suspending
 * call. encodeLut keeps its progress in a LutFilterContinuation frame. It returns the resolver's
 * answer or the suspension marker, or on re-entry the stored result.
 */
package app.export3;

import android.content.Context;

import app.lut.LutPresetResolver;
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * What shader.ComponentProvider 4 builds for the export's dependencies (mapping2.DependencyProviderFactory):
 * a context and the LUT preset resolver.
 */
public final class LutFilterEncoder {
    public final Context context;
    public final LutPresetResolver lutPresetResolver;

    public LutFilterEncoder(Context context, LutPresetResolver lutPresetResolver) {
        this.context = context;
        this.lutPresetResolver = lutPresetResolver;
    }

    /** The LUT of [type], resolved through the preset resolver; LutFilterContinuation is its frame. */
    public final Object encodeLut(LutFilterType type, Continuation continuation) {
        LutFilterContinuation frame;
        // A frame of this type with its label's sign bit set is reused with the bit cleared; any
        // other continuation gets a new frame.
        if (continuation instanceof LutFilterContinuation && (((LutFilterContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (LutFilterContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LutFilterContinuation(this, continuation);
        }
        if (frame.label == 0) {
            frame.L$0 = type;
            frame.L$2 = this.context;
            frame.label = 1;
            Object blend = this.lutPresetResolver.resolvePreset(type, frame);
            if (blend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return blend;
            }
            return blend;
        }
        // Label 1 here: a failed result is rethrown, otherwise it is returned.
        ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }
}
