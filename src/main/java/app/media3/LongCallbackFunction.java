/*
 * A one-argument function that takes a number, converts it to a long and passes it, together with
 * a fixed long, to a two-argument callback. The classId chosen at construction decides the
 * argument order, and every branch returns Unit.
 */
package app.media3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LongCallbackFunction extends Lambda implements Function1 {
    public final int classId;
    public final Function2 $callback;
    public final long $value;

    public LongCallbackFunction(Function2 function2, long j, int i2) {
        super(1);
        this.classId = i2;
        this.$callback = function2;
        this.$value = j;
    }

    /**
     * Cases 0, 1, 3, 4 and 5 call callback(j, value), while case 2 and the default call
     * callback(value, j). For example, classId 2 with value 10 and input 3 calls callback(10, 3).
     * Only the default branch checks for a null callback; the others throw a NullPointerException
     * on null.
     */
    public final void dispatch(long j) {
        int i2 = this.classId;
        Function2 function2 = this.$callback;
        long j4 = this.$value;
        switch (i2) {
            case 0:
                function2.invoke(Long.valueOf(j), Long.valueOf(j4));
                return;
            case 1:
                function2.invoke(Long.valueOf(j), Long.valueOf(j4));
                return;
            case 2:
                function2.invoke(Long.valueOf(j4), Long.valueOf(j));
                return;
            case 3:
                function2.invoke(Long.valueOf(j), Long.valueOf(j4));
                return;
            case 4:
                function2.invoke(Long.valueOf(j), Long.valueOf(j4));
                return;
            case 5:
                function2.invoke(Long.valueOf(j), Long.valueOf(j4));
                return;
            default:
                if (function2 != null) {
                    function2.invoke(Long.valueOf(j4), Long.valueOf(j));
                    return;
                }
                return;
        }
    }

    /**
     * Every branch does the same thing: the argument must be a Number, or a ClassCastException is
     * thrown, and its long value goes to dispatch.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                dispatch(((Number) obj).longValue());
                return Unit.INSTANCE;
            case 1:
                dispatch(((Number) obj).longValue());
                return Unit.INSTANCE;
            case 2:
                dispatch(((Number) obj).longValue());
                return Unit.INSTANCE;
            case 3:
                dispatch(((Number) obj).longValue());
                return Unit.INSTANCE;
            case 4:
                dispatch(((Number) obj).longValue());
                return Unit.INSTANCE;
            case 5:
                dispatch(((Number) obj).longValue());
                return Unit.INSTANCE;
            default:
                dispatch(((Number) obj).longValue());
                return Unit.INSTANCE;
        }
    }
}
