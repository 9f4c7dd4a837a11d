/*
 * Coroutine body that puts a VideoPlayerController's renderers back to their defaults. It calls
 * updateRenderersWithDefaults$default on the worker with false, false and mask 7, then returns
 * Unit. invoke builds a fresh instance and runs the body at once, so it never suspends.
 */
package luma.player;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class ResetPlayer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerController worker;

    public ResetPlayer(VideoPlayerController videoPlayerController, Continuation continuation) {
        super(2, continuation);
        this.worker = videoPlayerController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetPlayer(this.worker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for each call, so the stored worker is the only state carried
        // over.
        ResetPlayer resetPlayer = (ResetPlayer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetPlayer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failed result, its exception is rethrown and the renderers are
        // left untouched.
        ResultKt.throwOnFailure(obj);
        VideoPlayerController.updateRenderersWithDefaults$default(this.worker, false, false, 7);
        return Unit.INSTANCE;
    }
}
