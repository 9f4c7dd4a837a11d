/*
 * Coroutine body that calls clearStoryblocksSelection on the repository's infoDao; invoke makes a
 * fresh copy via create and runs it with Unit, and the body returns after a single pass.
 */
package app.media3;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ClearStorySelectionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoryblocksRepository repository;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per run keeps the repository and gives each run its own state.
        return new ClearStorySelectionAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStorySelectionAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value resuming this body is a failed Result, before any work is done.
        ResultKt.throwOnFailure(obj);
        StoryblocksRepository storyblocksRepository = this.repository;
        storyblocksRepository.infoDao.clearStoryblocksSelection();
        return Unit.INSTANCE;
    }

    public ClearStorySelectionAction(StoryblocksRepository storyblocksRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = storyblocksRepository;
    }
}
