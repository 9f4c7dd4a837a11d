/*
 * Holds the state of a paused InfoWindowProvider.getTransitionSummary call, keeping the provider
 * and a TransitionEffect across the pause. On resume it stores the result, sets the label's top
 * bit as a resume marker and re-enters getTransitionSummary with itself.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.TransitionEffect;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransitionEffectContinuation extends ContinuationImpl {
    public final InfoWindowProvider this$0;
    public InfoWindowProvider L$0;
    public TransitionEffect L$1;
    public int label;
    public Object result;

    public TransitionEffectContinuation(InfoWindowProvider infoWindowProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = infoWindowProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.getTransitionSummary(null, null, this);
    }
}
