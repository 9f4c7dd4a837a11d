/*
 * Saves the suspended state of LutPresetResolver.resolvePreset: the resolver, a state label, the
 * last resumed result and a saved filter type. On resumption, resolvePreset is re-entered with
 * this object.
 */
package app.lut;

import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LutFilterContinuation extends ContinuationImpl {
    public LutFilterType filterType;
    public int label;
    public Object result;
    public final LutPresetResolver this$0;

    public LutFilterContinuation(LutPresetResolver lutPresetResolver, Continuation continuation) {
        super(continuation);
        this.this$0 = lutPresetResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells resolvePreset that it is resuming rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolvePreset(null, this);
    }
}
