/*
 * Publishes InfoMessage values to collectors through a MutableSharedFlow built by r_2.c and
 * exposes it as a read-only SharedFlow.
 */
package app.settings;

import app.model.InfoMessage;

import com.google.gson.internal.r_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class InfoMessageEmitter implements FlowSource, kotlinx.coroutines.flow.FlowCollector {

    public final MutableSharedFlow channel = r_2.c(0, 0, 7);

    @Override
    public final Object emit(Object value, Continuation continuation) {
        InfoMessage message = (InfoMessage) value;
        Object result = channel.emit(message, continuation);
        // Passes COROUTINE_SUSPENDED back so the caller suspends until the flow takes the message
        // and then resumes through the continuation; any other result means delivery finished, and
        // Unit is returned.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    @Override
    public final Flow asFlow() {
        return kotlinx.coroutines.flow.FlowKt.asSharedFlow(channel);
    }
}
