package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The no-argument callbacks that are one shared instance each: PAYMENT_SHOWN is the stock payment
 * window's "shown" callback (ValsaraPaymentHandler runs it once the window shows). No caller gives
 * it any work, so it does nothing.
 */
public enum SharedAction implements Function0<Unit> {
    PAYMENT_SHOWN;

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
