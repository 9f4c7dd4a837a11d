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
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps in-memory log items and exposes network status through flows bound to the main-thread
 * scope.
 */
public final class TemplateRepository {
    public final Lazy lazyScope$delegate;
    public final List logItems;
    public final MutableSharedFlow eventChannel;
    public final Flow stateFlow;

    /** The networks that are up, by their toString (NetworkStatusCallback adds and removes them). */
    public final java.util.Set items = Collections.synchronizedSet(new java.util.LinkedHashSet());

    public TemplateRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.lazyScope$delegate = kotlin.LazyKt.lazy(new ResourceProvider(context, 0));
        // Synchronized because the items may be added from other threads than the main one.
        this.logItems = Collections.synchronizedList(new ArrayList<>());
        JobImpl job = (JobImpl) kotlinx.coroutines.JobKt.Job(null);
        DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
        CoroutineContext scopeContext = job.plus(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher.getImmediate());
        app.async.ContextScope contextScope = new app.async.ContextScope(scopeContext);
        // The buffer holds one event. When it is full the oldest event is dropped, so emitting
        // never suspends.
        this.eventChannel = com.google.gson.internal.r_2.b(1, 1, BufferOverflow.DROP_OLDEST);
        this.stateFlow = FlowKt.callbackFlow(new NetworkMonitorCoroutine(this, null));
        // Network status collection starts as soon as the repository is built and runs for as long
        // as the scope's job lives.
        com.google.android.gms.internal.measurement.l3.R0(contextScope, null, null, (Function2<Object, Object, Object>) (scope, continuation) -> new InitializeNetworkStatus(this).invoke((Continuation) continuation), 3);
    }

    /**
     * Returns a read-only view, so callers can collect events but cannot emit them.
     */
    public final SharedFlow getEventFlow() {
        MutableSharedFlow eventChannel = this.eventChannel;
        return FlowKt.asSharedFlow(eventChannel);
    }

    /**
     * The network status as the licence check reads it (SignInValidationCoroutine): the latest
     * status the connectivity flow gave, UnInitialized until the first one.
     */
    public final SharedFlow getNetworkStatus() {
        return getEventFlow();
    }

    /** Where InitializeNetworkStatus and the connectivity collector put each status. */
    public final MutableSharedFlow getNetworkStatusFlow() {
        return this.eventChannel;
    }

    /** The connectivity callbacks as a flow of statuses (NetworkMonitorCoroutine). */
    public final Flow getConnectivityFlow() {
        return this.stateFlow;
    }

    /** The connectivity manager, looked up once (RecordedAudioImporter reads the Lazy itself). */
    public final Lazy getConnectivityManagerLazy() {
        return this.lazyScope$delegate;
    }

    /** The connectivity manager (ResourceProvider kind 0), looked up once. */
    public final android.net.ConnectivityManager getConnectivityManager() {
        return (android.net.ConnectivityManager) this.lazyScope$delegate.getValue();
    }
}
