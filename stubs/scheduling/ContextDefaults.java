package scheduling;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Facade for the obfuscated coroutine-context helper the files name scheduling.ContextDefaults: {@link #root}
 * is kotlin's EmptyCoroutineContext and {@link #combine} its plus.
 */
public final class ContextDefaults {
    public static final ContextDefaults root = new ContextDefaults();

    private ContextDefaults() {
    }

    public CoroutineContext combine(CoroutineContext other) {
        return EmptyCoroutineContext.INSTANCE.plus(other);
    }
}
