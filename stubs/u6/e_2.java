package u6;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Facade for the R8 name of CoroutineExceptionHandler's companion: {@code y} is the context key
 * that the app's exception handlers pass to AbstractCoroutineContextElement.
 */
public final class e_2 {
    public static final CoroutineExceptionHandler.Key y = CoroutineExceptionHandler.Key;

    private e_2() {
    }
}
