/*
 * Coroutine body that resets part of a PlayerViewModel's view state and then sends an event.
 * create rebinds the captured view model to a new completion, and invoke builds that instance and
 * runs invokeSuspend directly. invokeSuspend replaces the state through ViewState.copy before it
 * calls sendEvent.
 */
package app.editor2;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ResetStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerViewModel presenter;

    public ResetStateContinuation(PlayerViewModel presenter_, Continuation completion) {
        super(2, completion);
        this.presenter = presenter_;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetStateContinuation(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetStateContinuation)this.create(((CoroutineScope)scope), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The mask 2146435071 below has every bit from 0 to 30 set except 1048576, the storyboard
        // bit. So copy uses only the EmptyList argument and ignores the null and zero arguments,
        // and the set bit 64 keeps the track list.
        PlayerViewModel presenter = this.presenter;
        // Clears the storyboard thumbnails and keeps every other field.
        presenter.setViewState(ViewState.copy(PlayerViewModel.getViewState(presenter), false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, EmptyList.INSTANCE, null, 0, 0, false, false, null, null, null, null, null, 2146435071));
        presenter.sendEvent(DynamicsHeadroomListener.INSTANCE);
        return Unit.INSTANCE;
    }
}
