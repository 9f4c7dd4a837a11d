/*
 * Suspend block that sends IdleSceneEvent.INSTANCE through the view model's sendEvent and finishes
 * with Unit. It holds no state besides the view model, so create only rebuilds it around the new
 * continuation, and the scope argument is not read.
 */
package app.storyline;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetUnitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoryLineViewModel this$0;

    public SetUnitCoroutine(StoryLineViewModel storyLineViewModel0, Continuation continuation0) {
        super(2, continuation0);
        this.this$0 = storyLineViewModel0;
    }

    @Override
    public final Continuation create(Object object0, Continuation continuation0) {
        return new SetUnitCoroutine(this.this$0, continuation0);
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((SetUnitCoroutine)this.create(((CoroutineScope)object0), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.this$0.sendEvent(IdleSceneEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
