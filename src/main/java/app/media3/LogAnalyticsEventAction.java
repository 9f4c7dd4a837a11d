/*
 * Sends one AnalyticsEvent from a coroutine. In debug mode it goes to the tracker's own logEvent
 * helper. Otherwise its params, plus the lazily built device-info map when the event asks for it,
 * are copied into a Bundle and logged to Firebase Analytics. It never suspends: invoke builds a
 * fresh copy through create and runs it straight through.
 */
package app.media3;

import android.os.Bundle;

import com.pelnodor.luma.domain.entity.analytics.AnalyticsEvent;

import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LogAnalyticsEventAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnalyticsTracker tracker;
    public final AnalyticsEvent event;

    public LogAnalyticsEventAction(AnalyticsTracker tracker, AnalyticsEvent event, Continuation continuation) {
        super(2, continuation);
        this.tracker = tracker;
        this.event = event;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own copy bound to the given continuation, and the scope argument is
        // not kept.
        return new LogAnalyticsEventAction(this.tracker, this.event, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LogAnalyticsEventAction action = (LogAnalyticsEventAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body completes without suspending, so invoke simply returns Unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(result);
        AnalyticsTracker tracker = this.tracker;
        boolean debugEnabled = tracker.debugEnabled;
        AnalyticsEvent event = this.event;
        if (debugEnabled) {
            AnalyticsTracker.logEvent(tracker, event.getEventName(), event.getParams());
        } else {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : event.getParams().entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            if (event.getAddDeviceInfo()) {
                // Device-info entries are put after the event params, so a key present in both
                // ends up with the device-info value.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) tracker.lazyInit.getValue()).entrySet()) {
                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                }
            }
            String eventName = event.getEventName();
            com.google.firebase.analytics.FirebaseAnalytics measurement = tracker.firebase;
            measurement.logEvent(eventName, bundle);
        }
        return Unit.INSTANCE;
    }
}
