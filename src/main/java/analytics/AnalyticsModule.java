package analytics;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Analytics module of the app component; LumaApp passes its instances to AppComponent, whose
 * factories only null-check them. INSTANCE is the coroutine exception handler key.
 */
public final class AnalyticsModule {
    public static final CoroutineContext.Key INSTANCE = CoroutineExceptionHandler.Key;
}
