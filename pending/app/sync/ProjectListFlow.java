package app.sync;

import base.Unit;
import continuations.Continuation;
import flow.Flow2;
import flow.FlowCollector;
import intrinsics.CoroutineSingletons;

/**
 * Flow that passes the upstream values through a ProjectListMapper of the given variant.
 */
public final class ProjectListFlow implements Flow2 {

    /**
     * Selects the ProjectListMapper variant: 0 keeps 0, and every other value maps to 1.
     */
    public final int index;

    public final Flow2 upstream;

    public final AppDatabase transform;

    public ProjectListFlow(Flow2 flow, AppDatabase database, int index) {
        this.index = index;
        this.upstream = flow;
        this.transform = database;
    }

    @Override
    public final Object emit(FlowCollector flowCollector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int index = this.index;
        Flow2 upstream = this.upstream;
        AppDatabase transform = this.transform;
        switch (index) {
            case 0: {
                Object collect = upstream.emit(new ProjectListMapper(flowCollector, transform, 0), continuation);
                // The suspended marker is passed through so the caller suspends; any other result
                // finishes as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            default: {
                Object collect = upstream.emit(new ProjectListMapper(flowCollector, transform, 1), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
        }
    }
}
