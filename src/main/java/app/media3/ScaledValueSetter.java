/*
 * One-argument lambda that forwards a number to a two-argument setter under a fixed key,
 * converting the number according to mode.
 */
package app.media3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScaledValueSetter extends Lambda implements Function1 {
    public final int mode;
    public final Function2 setter;
    public final String key;

    public ScaledValueSetter(Function2 function2, String str, int mode) {
        super(1);
        this.mode = mode;
        this.setter = function2;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            // Example: 0.756 times 100 is 75.6, and the cast gives 75; it truncates toward zero,
            // never rounds.
            case 0:
                // Passes a fraction on as a percentage
                this.setter.invoke(this.key, (int) (((Number) obj).floatValue() * 100));
                return unit;
            // Any mode other than 0 passes the value's int part, so 2.9 arrives as 2.
            default:
                this.setter.invoke(this.key, ((Number) obj).intValue());
                return unit;
        }
    }
}
