/*
 * Saves the flag and provider of InfoWindowProvider.updateTransitionState between suspensions.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LbCloseContinuation extends ContinuationImpl {
    public final InfoWindowProvider infoWindowProvider;
    public boolean enabled;
    public InfoWindowProvider provider;
    public Object result;
    public int label;

    public LbCloseContinuation(InfoWindowProvider infoWindowProvider, Continuation continuation) {
        super(continuation);
        this.infoWindowProvider = infoWindowProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so updateTransitionState reads the saved flag and ignores
        // the null and false passed here.
        this.label |= Integer.MIN_VALUE;
        return this.infoWindowProvider.updateTransitionState(null, false, this);
    }
}
