package app.settings;

import kotlinx.coroutines.channels.BufferOverflow;

import com.google.gson.internal.r_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import java.util.List;

/**
 * Buffers one list and drops the oldest one when the buffer is full.
 */
public final class ListChannelEmitter implements FlowSource, kotlinx.coroutines.flow.FlowCollector {

    /**
     * No replay, with one extra buffer slot. When the buffer is full, the oldest list is dropped,
     * so tryEmit never suspends.
     */
    public final MutableSharedFlow channel = r_2.b(0, 1, BufferOverflow.DROP_OLDEST);

    @Override
    public final Object emit(Object value, Continuation continuation) {
        List list = (List) value;
        // The result of tryEmit is ignored. With the DROP_OLDEST policy, an emit can replace a
        // list that has not been collected yet.
        channel.tryEmit(list);
        return Unit.INSTANCE;
    }

    @Override
    public final Flow asFlow() {
        return kotlinx.coroutines.flow.FlowKt.asSharedFlow(channel);
    }

    /** {@link #asFlow()} under the name app.player3.PlayerProxyCustomerCollector calls. */
    public final Flow getFlow() {
        return asFlow();
    }
}
