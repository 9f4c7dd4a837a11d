package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A payment button's click (ValsaraPaymentHandler: kind 1 the monthly offer, kind 2 the yearly one):
 * runs the window's action for that offer.
 */
public final class ClickCallback implements Function0<Unit> {
    public final Function0<?> action;
    public final int kind;

    public ClickCallback(Function0<?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
