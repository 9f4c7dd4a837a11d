package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Facade: register -> kotlin.LazyKt.lazy (synchronized lazy). */
public final class LazyDelegates {
    private LazyDelegates() {
    }

    public static Lazy register(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
