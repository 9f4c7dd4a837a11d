/*
 * Coroutine body that clears the container's tracks through clearTracks. create makes a fresh
 * instance carrying the same container and stores the scope in coroutineValue; invoke builds that
 * instance and runs its body at once, returning Unit.
 */
package app.storyline3;

import kotlin.coroutines.Continuation;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class StoryLineClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object coroutineValue;
    public final StoryLineAssetContainer container;

    public StoryLineClearCoroutine(StoryLineAssetContainer container, Continuation continuation) {
        super(2, continuation);
        this.container = container;
    }

    @Override
    public final Continuation create(Object coroutineValue, Continuation completion) {
        // Each run needs its own instance because coroutineValue holds that run's scope; only the
        // container is shared.
        StoryLineClearCoroutine stateFlowCoroutine = new StoryLineClearCoroutine(container, completion);
        stateFlowCoroutine.coroutineValue = coroutineValue;
        return stateFlowCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StoryLineClearCoroutine stateFlowCoroutine = (StoryLineClearCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stateFlowCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, so clearTracks is reached only on a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        l3.N((CoroutineScope) coroutineValue);
        this.container.clearTracks();
        return Unit.INSTANCE;
    }
}
