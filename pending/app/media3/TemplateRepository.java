package app.media3;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Keeps in-memory log items and exposes network status through flows bound to the main-thread
 * scope.
 */
public final class TemplateRepository {
    public final Lazy lazyScope$delegate;
    public final List logItems;
    public final flow.MutableEventFlow eventChannel;
    public final flow.CallbackFlow stateFlow;

    public TemplateRepository(Context context) {
        com.google.gson.internal.r_2.m(context, "context");
        this.lazyScope$delegate = util.LazyKt.lazy(new ResourceProvider(context, 0));
        // Synchronized because the items may be added from other threads than the main one.
        this.logItems = Collections.synchronizedList(new ArrayList<>());
        JobImpl job = jobs.JobFactory.create();
        DefaultScheduler defaultScheduler = async.DispatcherRegistry.defaultScheduler;
        CoroutineContext scopeContext = job.plus(((handler.AndroidDispatcher) internal.MainDispatcherHolder.dispatcher).immediate);
        app.async.ContextScope contextScope = new app.async.ContextScope(scopeContext);
        // The buffer holds one event. When it is full the newest event is dropped, so emitting
        // never suspends.
        this.eventChannel = com.google.gson.internal.r_2.b(1, 1, BufferOverflow.DROP_LATEST);
        this.stateFlow = new flow.CallbackFlow(new NetworkMonitorCoroutine(this, null), coroutines.EmptyContext.INSTANCE, -2, BufferOverflow.SUSPEND);
        // Network status collection starts as soon as the repository is built and runs for as long
        // as the scope's job lives.
        com.google.android.gms.internal.measurement.l3.R0(contextScope, null, null, new InitializeNetworkStatus(this, null), 3);
    }

    /**
     * Returns a read-only view, so callers can collect events but cannot emit them.
     */
    public final flow.ReadonlyEventFlow getEventFlow() {
        flow.MutableEventFlow eventChannel = this.eventChannel;
        return new flow.ReadonlyEventFlow(eventChannel);
    }
}
