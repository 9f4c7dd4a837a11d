/*
 * Adapts a zero-argument callback slot to one of two listeners on an NBandEqView, chosen by an
 * index fixed at construction. It holds the view rather than the listener, so each invocation
 * reads whichever listener is set at that moment.
 */
package app.audio.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UpdatingCallback extends Lambda implements Function0 {
    public final int index;
    public final NBandEqView owner;

    public UpdatingCallback(final NBandEqView owner, final int i) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.index = i;
        this.owner = owner;
    }

    // Index 0 forwards to the start-updating callback, any other index to the stop-updating one.
    public final void dispatch() {
        final int i = this.index;
        final NBandEqView nBandEqView = this.owner;
        switch (i) {
            case 0:
                final Function0 onStartUserUpdating = nBandEqView.getOnStartUserUpdating();
                if (onStartUserUpdating != null) {
                    onStartUserUpdating.invoke();
                    return;
                }
                return;
            default:
                final Function0 onStopUserUpdating = nBandEqView.getOnStopUserUpdating();
                if (onStopUserUpdating != null) {
                    onStopUserUpdating.invoke();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Both branches run dispatch and return Unit, so the index only matters inside dispatch.
        final Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                dispatch();
                return unit;
            default:
                dispatch();
                return unit;
        }
    }
}
