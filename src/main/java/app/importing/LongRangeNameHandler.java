/*
 * Adapts a three-argument callback of two longs and a name: invoke unboxes the first two arguments
 * as longs and casts the third to String, and invokeWithName rejects a null name before forwarding
 * all three to the wrapped delegate. Both values of mode take the same path.
 */
package app.importing;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LongRangeNameHandler extends Lambda implements Function3 {
    public final int mode;
    public final Function3 delegate;

    public LongRangeNameHandler(Function3 delegate, int mode) {
        super(3);
        this.delegate = delegate;
        this.mode = mode;
    }

    public final void invokeWithName(long a1, long a2, String name) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(name, "name");
                this.delegate.invoke(a1, a2, name);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(name, "name");
                this.delegate.invoke(a1, a2, name);
                return;
        }
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Unit r1 = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                invokeWithName(((Number) arg1).longValue(), ((Number) arg2).longValue(), (String) arg3);
                return r1;
            }
            default: {
                invokeWithName(((Number) arg1).longValue(), ((Number) arg2).longValue(), (String) arg3);
                return r1;
            }
        }
    }
}
