/*
 * Suspension frame for InfoWindowProvider.selectMediaState: repository and flag keep the provider
 * and a boolean across a suspension, and on resume invokeSuspend stores the result, flags label
 * and re-enters that method.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleFlagContinuation extends ContinuationImpl {
    public InfoWindowProvider repository;
    public boolean flag;
    public Object result;
    public int label;

    public final InfoWindowProvider owner;

    public ToggleFlagContinuation(InfoWindowProvider infoWindowProvider, Continuation continuation) {
        super(continuation);

        this.owner = infoWindowProvider;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.selectMediaState(null, false, this);
    }
}
