package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds suspended state for updateValsaraState, keeping the flag and provider across a
 * suspension.
 */
public final class SettingsContinuation extends ContinuationImpl {
    public final InfoWindowProvider infoWindowProvider;
    public boolean enabled;
    public InfoWindowProvider provider;
    public Object result;
    public int label;

    public SettingsContinuation(InfoWindowProvider infoWindowProvider, Continuation continuation) {
        super(continuation);
        this.infoWindowProvider = infoWindowProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells updateValsaraState it is being resumed, so the null and
        // false arguments are not used.
        this.label |= Integer.MIN_VALUE;
        return this.infoWindowProvider.updateValsaraState(null, false, this);
    }
}
