package app.media3;

import com.pelnodor.luma.domain.entity.TransitionEffect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation state for InfoWindowProvider.updateTransitionState. The service and effect fields keep
 * locals across suspension.
 */
public final class TransitionEffectContinuation2 extends ContinuationImpl {

    public final InfoWindowProvider owner;

    public InfoWindowProvider service;

    public TransitionEffect effect;

    public Object result;

    public int label;

    public TransitionEffectContinuation2(InfoWindowProvider infoWindowProvider, Continuation continuation) {
        super(continuation);
        this.owner = infoWindowProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as a resume so updateTransitionState continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateTransitionState(null, false, this);
    }
}
