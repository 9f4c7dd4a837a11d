/*
 * Reports an AnalyticsException for an AnalyticsTracker as a coroutine body that never suspends.
 * When the tracker's debugEnabled flag is set, the throwable text and params go only to
 * AnalyticsTracker.logDebug. Otherwise the tracker's lazily built key map and then the exception's
 * params become Crashlytics custom keys, an extra frame is put on top of the throwable's stack
 * trace, and the throwable is recorded. invoke builds a fresh instance through create and runs
 * invokeSuspend on it at once, returning Unit.
 */
package app.media3;

import app.analytics.CrashKeys;

import com.pelnodor.luma.domain.entity.analytics.AnalyticsException;

import java.util.ArrayList;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsErrorSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker owner;
    public final AnalyticsException exception;

    public AnalyticsErrorSuspend(AnalyticsTracker analyticsTracker, AnalyticsException analyticsException, Continuation continuation) {
        super(2, continuation);

        this.owner = analyticsTracker;
        this.exception = analyticsException;
    }

    /**
     * Copies the tracker and exception into a new instance bound to the given continuation; the
     * scope argument is not kept.
     */
    public final Continuation create(Object scope, Continuation continuation) {
        return new AnalyticsErrorSuspend(owner, exception, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        AnalyticsErrorSuspend analyticsErrorSuspend = (AnalyticsErrorSuspend) create(obj, continuation);

        Unit unit = Unit.INSTANCE;

        analyticsErrorSuspend.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons;
        AnalyticsException analyticsException;
        String str;

        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result delivered to this body is rethrown here, before anything is logged or
        // recorded.
        ResultKt.throwOnFailure(obj);

        AnalyticsTracker analyticsTracker = owner;
        boolean z = analyticsTracker.debugEnabled;

        analyticsException = exception;
        if (z) {
            AnalyticsTracker.logDebug(analyticsTracker, analyticsException.getThrowable().toString(), analyticsException.getParams());
        } else {
            // The tracker's shared keys are written before the exception's params, so a param with
            // the same key is written after it.
            Map map = (Map) analyticsTracker.lazyInit.getValue();
            com.google.firebase.crashlytics.FirebaseCrashlytics reporter = analyticsTracker.settings;
            CrashKeys.setCustomKeys(reporter, map);

            for (Map.Entry<String, String> entry : analyticsException.getParams().entrySet()) {
                str = entry.getKey();
                String obj2 = entry.getValue();
                reporter.setCustomKey(str, obj2);
            }
            Throwable th = analyticsException.getThrowable();
            String str2 = analyticsException.getThrowableName();
            String str3 = analyticsException.getMethodUsed();
            String str4 = analyticsException.getDeclaringClass();
            Intrinsics.checkNotNullParameter(th, "<this>");
            Intrinsics.checkNotNullParameter(str2, "throwableName");
            Intrinsics.checkNotNullParameter(str3, "methodUsed");
            Intrinsics.checkNotNullParameter(str4, "declaringClass");
            // An empty throwableName falls back to the throwable's simple class name, so an
            // IllegalStateException gets "IllegalStateException" as the file name of the added
            // frame.
            if (str2.length() == 0) {
                str = th.getClass().getSimpleName();
                str2 = str;
            }
            // Put a frame naming the reporting method on top of the stack trace.
            StackTraceElement stackTraceElement = new StackTraceElement(str4, str3, str2, 0);
            // The existing trace is copied into a list and the new frame inserted at index 0, so
            // an original trace of three frames becomes four with the new one first; setStackTrace
            // then changes the throwable itself.
            ArrayList arrayList = new ArrayList();
            StackTraceElement[] stackTrace = th.getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "stackTrace");
            CollectionsKt.addAll(arrayList, stackTrace);
            arrayList.add(0, stackTraceElement);
            th.setStackTrace((StackTraceElement[]) arrayList.toArray(new StackTraceElement[0]));
            // This is the same throwable read above, so the recorded report carries the altered
            // trace.
            reporter.recordException(analyticsException.getThrowable());
        }
        return Unit.INSTANCE;
    }
}
