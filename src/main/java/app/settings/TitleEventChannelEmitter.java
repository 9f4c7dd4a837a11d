/*
 * Publishes TitleEvent values through a MutableSharedFlow built by r_2.c and exposes it as a
 * read-only SharedFlow. emit casts the value and delegates to send, so typed callers can use send
 * directly.
 */
package app.settings;

import app.transfer.TitleEvent;

import com.google.gson.internal.r_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TitleEventChannelEmitter implements FlowSource, kotlinx.coroutines.flow.FlowCollector {

    public final MutableSharedFlow channel = r_2.c(0, 0, 7);

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return send((TitleEvent) value, continuation);
    }

    @Override
    public final Flow asFlow() {
        return FlowKt.asSharedFlow(channel);
    }

    public final Object send(TitleEvent value, Continuation continuation) {
        Object result = channel.emit(value, continuation);
        // Returning the marker unchanged lets the caller suspend and be resumed through the
        // continuation once the flow accepts the event.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
