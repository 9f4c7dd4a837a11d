/*
 * Saved frame for LutFilterEncoder.encodeLut while it is suspended. label tracks the resume point
 * and result takes the value handed back. The L$ fields hold a LutFilterType, an AnalyticsModule
 * and a Context across the suspension, and invokeSuspend flags label's top bit before re-entering
 * encodeLut with this frame.
 */
package app.export3;

import android.content.Context;

import analytics.AnalyticsModule;

import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LutFilterContinuation extends ContinuationImpl {
    public int label;
    public LutFilterType L$0;
    public AnalyticsModule L$1;
    public Context L$2;
    public Object result;
    public final LutFilterEncoder this$0;

    public LutFilterContinuation(LutFilterEncoder lutFilterEncoder, Continuation continuation) {
        super(continuation);
        this.this$0 = lutFilterEncoder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.encodeLut(null, this);
    }
}
