/*
 * Collects upstream through a FlowOperator built from the downstream collector and an index chosen
 * at construction. The index only selects which constant is passed to FlowOperator. Indexes 0 to
 * 16 pass through unchanged, and every other value, negative or above 16, is passed as 17.
 * Collection is a single upstream collect call whose result is either the suspension marker, when
 * upstream suspended, or Unit once it finished.
 */
package app.flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
	/**
	 * Fixed per instance and read on every collect call, so each collection of the same
	 * IndexedFlow builds a new FlowOperator with the same index.
	 */
	public final int index;
	/**
	 * The source flow, collected once for each call to collect with a fresh FlowOperator wrapping
	 * the caller's collector.
	 */
	public final Flow upstream;

	public IndexedFlow(Flow upstream, int index) {
		this.index = index;
		this.upstream = upstream;
	}

	@Override
	public Object collect(FlowCollector flowCollector, Continuation continuation) {
		// Every case has the same body apart from its constant, so changing the operator
		// construction means editing all eighteen branches alike; e.g. an index of 20 or of -1
		// reaches FlowOperator as 17.
		switch (index) {
			case 0: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 0), continuation);
				// Returning COROUTINE_SUSPENDED unchanged lets the caller suspend until upstream
				// resumes through the continuation; any other result is replaced with Unit, so
				// upstream's completed value never reaches the caller.
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 1: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 1), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 2: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 2), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 3: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 3), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 4: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 4), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 5: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 5), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 6: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 6), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 7: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 7), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 8: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 8), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 9: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 9), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 10: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 10), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 11: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 11), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 12: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 12), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 13: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 13), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 14: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 14), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 15: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 15), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			case 16: {
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 16), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
			default: {
				// Catches every index outside 0 to 16, so an out-of-range index never throws; it
				// is handled exactly like 17.
				Object collectResult = upstream.collect(new FlowOperator(flowCollector, 17), continuation);
				return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
			}
		}
	}
}
