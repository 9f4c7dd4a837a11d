/*
 * Publishes integers to collectors through a MutableSharedFlow built by r_2.c and exposes it as a
 * read-only SharedFlow. When the emit suspends, emit returns COROUTINE_SUSPENDED unchanged.
 */
package app.settings;

import com.google.gson.internal.r_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IntChannelEmitter implements FlowSource, kotlinx.coroutines.flow.FlowCollector {

    public final MutableSharedFlow channel = r_2.c(0, 0, 7);

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any Number is accepted and narrowed by intValue: a Double 3.7 becomes 3, and a Long
        // 4294967297 becomes 1.
        int intValue = ((Number) value).intValue();
        Object result = channel.emit(new Integer(intValue), continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    @Override
    public final Flow asFlow() {
        return kotlinx.coroutines.flow.FlowKt.asSharedFlow(channel);
    }
}
