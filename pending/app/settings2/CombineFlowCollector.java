/*
 * Implements a Flow whose collect passes the continuation, the downstream collector and the stored
 * flows to l3.D, along with an ArrayFactory and a CombineTransform built from a matching kind. A
 * suspension marker from that call is returned unchanged so the caller suspends; any other result
 * becomes Unit.
 */
package app.settings2;

import com.google.android.gms.internal.measurement.l3;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CombineFlowCollector implements Flow {
    public final int kind;
    public final Flow[] flows;

    public CombineFlowCollector(Flow[] flow2Arr, int i) {
        this.kind = i;
        this.flows = flow2Arr;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Only kind 0 selects the helpers built with 0; every other value, negative ones included,
        // takes the default branch and uses 1.
        switch (this.kind) {
            case 0: {
                Object objD = l3.D(continuation, new ArrayFactory(this.flows, 0), new CombineTransform(0, null), flowCollector, this.flows);
                return objD == CoroutineSingletons.COROUTINE_SUSPENDED ? objD : Unit.INSTANCE;
            }
            default: {
                Object objD = l3.D(continuation, new ArrayFactory(this.flows, 1), new CombineTransform(1, null), flowCollector, this.flows);
                return objD == CoroutineSingletons.COROUTINE_SUSPENDED ? objD : Unit.INSTANCE;
            }
        }
    }
}
