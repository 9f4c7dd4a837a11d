/*
 * Starts collecting the editor view model's pipette state. When run in a coroutine scope it turns
 * pipetteStateObserver into a flow and passes that flow, the view model's coroutine scope and a
 * new DelayedEventCollector to ol.k_2.l. The body returns Unit without suspending.
 */
package app.diagnostics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PipetteStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;

    public PipetteStateCollector(EditorViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new PipetteStateCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PipetteStateCollector) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        EditorViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.Flow flow = viewModel.pipetteStateObserver.asFlow();
        // A fresh collector is made on each run, bound to the same view model.
        DelayedEventCollector collector = new DelayedEventCollector(viewModel);
        // The view model's own scope is passed, not the scope this lambda runs in.
        ol.k_2.l(flow, viewModel.coroutineScope, collector);
        return Unit.INSTANCE;
    }
}
