/*
 * Coroutine body that calls pauseAndSync on the player view model. EditorActionFunction type 0
 * builds it with no continuation and passes it to l3.R0. create binds a new instance to each
 * continuation. invoke creates one and runs invokeSuspend straight away, which never suspends and
 * returns Unit.
 */
package app.editor2;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ResetPlaybackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel viewModel;

    public ResetPlaybackJob(PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetPlaybackJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetPlaybackJob job = (ResetPlaybackJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result, so pauseAndSync is then skipped.
        ResultKt.throwOnFailure(obj);
        PlayerViewModel this$0 = this.viewModel;
        int i = PlayerViewModel.INITIAL_VALUE;
        this$0.pauseAndSync();
        return Unit.INSTANCE;
    }
}
