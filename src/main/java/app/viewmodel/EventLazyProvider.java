/*
 * Lazy initializer that fetches one of the two backing objects of a StateViewModel, so its
 * live-data accessors resolve the same objects as eventChannel and stateHolder.
 */
package app.viewmodel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EventLazyProvider extends Lambda implements Function0 {
    public final int kind;
    public final StateViewModel owner;

    public EventLazyProvider(StateViewModel owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        StateViewModel owner = this.owner;
        switch (kind) {
            case 0:
                return owner.eventChannel.getValue();
            // Any kind other than 0 falls here and yields the state holder.
            default:
                return owner.stateHolder.getValue();
        }
    }
}
