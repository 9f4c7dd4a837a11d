/*
 * Reports a Throwable from a coroutine. In debug mode the tracker's logEvent helper gets the
 * error's toString() with no params. Otherwise the lazily built string map is handed to
 * CrashKeys.putAll along with the Crashlytics instance, and then the exception is recorded there.
 */
package app.media3;

import java.util.Map;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.collections.MapsKt;
import app.report.CrashKeys;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LogErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnalyticsTracker tracker;
    public final Throwable error;

    public LogErrorAction(AnalyticsTracker tracker, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.tracker = tracker;
        this.error = th;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // A new instance per call keeps the tracker and error but binds the caller's continuation.
        return new LogErrorAction(this.tracker, this.error, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object fCreated) {
        LogErrorAction action = (LogErrorAction) create((CoroutineScope) scope, (Continuation) fCreated);
        Unit unit = Unit.INSTANCE;
        // Runs straight to completion, since the body has no suspension point.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything is logged.
        ResultKt.throwOnFailure(result);
        AnalyticsTracker tracker = this.tracker;
        boolean debugEnabled = tracker.debugEnabled;
        Throwable error = this.error;
        if (debugEnabled) {
            AnalyticsTracker.logEvent(tracker, error.toString(), MapsKt.emptyMap());
        } else {
            Map<String, String> map = (Map) tracker.lazyInit.getValue();
            FirebaseCrashlytics sink = tracker.settings;
            // The map goes to Crashlytics before recordException is called.
            CrashKeys.putAll(sink, map);
            sink.recordException(error);
        }
        return Unit.INSTANCE;
    }
}
