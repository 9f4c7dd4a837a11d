/*
 * Collects the upstream flow through a new ProjectListMapper that wraps the downstream collector,
 * the repository and a variant number. Variant 0 is used when index is 0, and variant 1 for any
 * other index. The collect result passes through when it is COROUTINE_SUSPENDED and becomes Unit
 * otherwise.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Flow that passes the upstream values through a ProjectListMapper of the given variant.
 */
public final class ProjectListFlow implements Flow {

    public final int index;

    public final Flow upstream;

    /**
     * Passed to every ProjectListMapper this flow creates; a new mapper is made on each collect
     * call.
     */
    public final ProjectCacheRepository transform;

    public ProjectListFlow(Flow flow, ProjectCacheRepository database, int index) {
        this.index = index;
        this.upstream = flow;
        this.transform = database;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int index = this.index;
        Flow upstream = this.upstream;
        ProjectCacheRepository transform = this.transform;
        switch (index) {
            case 0: {
                Object collect = upstream.collect(new ProjectListMapper(flowCollector, transform, 0), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            default: {
                Object collect = upstream.collect(new ProjectListMapper(flowCollector, transform, 1), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
        }
    }
}
