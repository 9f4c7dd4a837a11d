/*
 * Coroutine body that, once launched, passes its controller to
 * AudioPlayerController.bufferAndNotify and ends with Unit; create copies the controller into a
 * fresh instance per launch, and invoke builds that instance and runs its body at once.
 */
package app.playback4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/**
 * The block AudioPlayerController.seekTo launches (a newer seek cancels it): refills the output
 * from the new start position and reports the result (AudioPlayerController.bufferAndNotify).
 */
public final class SeekTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioPlayerController controller;

    public SeekTask(AudioPlayerController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeekTask(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new instance made by create, so this object's own state is left
        // untouched.
        SeekTask task = (SeekTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure result, so bufferAndNotify only runs after a normal
        // start.
        ResultKt.throwOnFailure(obj);
        AudioPlayerController.bufferAndNotify(this.controller);
        return Unit.INSTANCE;
    }
}
