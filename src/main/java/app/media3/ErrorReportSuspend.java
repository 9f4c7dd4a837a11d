/*
 * Reports any Throwable with a map of string params for an AnalyticsTracker, as a coroutine body
 * that never suspends. With debugEnabled set, the throwable text and params go only to
 * AnalyticsTracker.logDebug. Otherwise the tracker's shared keys and then each param are written
 * as Crashlytics custom keys, and the throwable is recorded with its trace left as it is. invoke
 * builds a fresh instance through create and runs it at once.
 */
package app.media3;

import app.analytics.CrashKeys;

import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorReportSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker store;
    public final Throwable error;
    public final Map params;

    public ErrorReportSuspend(AnalyticsTracker store, Throwable error, Map params, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.error = error;
        this.params = params;
    }

    public final Continuation create(Object scope, Continuation continuation) {
        Throwable error = this.error;
        Map params = this.params;
        return new ErrorReportSuspend(this.store, error, params, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        Continuation continuation2 = (Continuation) continuation;
        ErrorReportSuspend create = (ErrorReportSuspend) create(scope, continuation2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result delivered to this body is rethrown before any reporting.
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsTracker = this.store;
        boolean z = analyticsTracker.debugEnabled;
        Throwable th = this.error;
        Map map = this.params;
        if (z) {
            AnalyticsTracker.logDebug(analyticsTracker, th.toString(), map);
        } else {
            Map map2 = (Map) this.store.lazyInit.getValue();
            com.google.firebase.crashlytics.FirebaseCrashlytics reporter = this.store.settings;
            // Shared keys go first, so a param with the same key is written after it.
            CrashKeys.setCustomKeys(reporter, map2);
            // Each key and value is cast to String, so an entry of another type throws
            // ClassCastException before recordException is reached.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String str = (String) entry.getKey();
                String str2 = (String) entry.getValue();
                reporter.setCustomKey(str, str2);
            }
            reporter.recordException(th);
        }
        return Unit.INSTANCE;
    }
}
