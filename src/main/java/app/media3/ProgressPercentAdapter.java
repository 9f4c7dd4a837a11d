/*
 * Wraps a callback so that a fractional progress value reaches it as a whole-number percentage.
 */
package app.media3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressPercentAdapter extends Lambda implements Function1 {
    public final Function1 callback;

    public ProgressPercentAdapter(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The int cast truncates toward zero: 0.456 becomes 45.6 and is passed on as 45, while 1.0
        // becomes 100. A null argument fails on the Number cast.
        Integer percent = Integer.valueOf((int) (((Number) obj).floatValue() * 100));
        this.callback.invoke(percent);
        return Unit.INSTANCE;
    }
}
