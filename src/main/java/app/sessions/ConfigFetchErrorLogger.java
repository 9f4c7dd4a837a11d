/*
 * A suspend block that logs a failure to fetch remote configs. invoke binds the error text to a
 * fresh copy through create and runs it. invokeSuspend writes one error-level log line under the
 * SessionConfigFetcher tag, never suspends, and completes with Unit.
 */
package app.sessions;

import android.util.Log;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class ConfigFetchErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object errorMessage;

    public ConfigFetchErrorLogger(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ConfigFetchErrorLogger configFetchErrorLogger = new ConfigFetchErrorLogger(continuation);
        configFetchErrorLogger.errorMessage = value;
        return configFetchErrorLogger;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value is cast to String here, so an argument of another type fails before anything
        // is logged.
        return ((ConfigFetchErrorLogger) create((String) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown, and no log line is written.
        ResultKt.throwOnFailure(result);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.errorMessage));
        return Unit.INSTANCE;
    }
}
