package app.export.files;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import references.FlowEmitter;

/**
 * The body TransitionJobLambda launches for each value (written from its call): a value that comes
 * intervalMillis or more after the last one forwarded goes on at once; a sooner one waits waitMillis
 * and then goes on, unless the next value's launch cancelled it first. The sink keeps the time of the
 * last value forwarded.
 */
public final class HelpAndSettingsState extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final long intervalMillis;
    public final long waitMillis;
    public final FlowEmitter sink;
    public final Function1 callback;
    public final Object value;
    public int label;

    public HelpAndSettingsState(long intervalMillis, long waitMillis, FlowEmitter sink, Function1 callback, Object value, Continuation continuation) {
        super(2, continuation);
        this.intervalMillis = intervalMillis;
        this.waitMillis = waitMillis;
        this.sink = sink;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HelpAndSettingsState(this.intervalMillis, this.waitMillis, this.sink, this.callback, this.value, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HelpAndSettingsState) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (System.currentTimeMillis() - this.sink.value < this.intervalMillis) {
                    this.label = 1;
                    if (DelayKt.delay(this.waitMillis, this) == suspended) {
                        return suspended;
                    }
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.sink.value = System.currentTimeMillis();
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
