/*
 * Coroutine body that removes child views from the front of the container, keeping the trailing
 * ones. create binds a new instance to the scope with the same container and counts, and invoke
 * runs that instance's body straight away and returns Unit.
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

public final class RemoveViewsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object coroutineValue;
    public final StoryLineAssetContainer container;
    public final int currentCount;
    public final int keepCount;

    public RemoveViewsCoroutine(StoryLineAssetContainer container, int currentCount, int keepCount, Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.currentCount = currentCount;
        this.keepCount = keepCount;
    }

    @Override
    public final Continuation create(Object coroutineValue, Continuation completion) {
        // A fresh instance per run keeps coroutineValue separate between runs; only the container
        // and the two counts are shared.
        RemoveViewsCoroutine stateFlowCoroutine = new RemoveViewsCoroutine(container, currentCount, keepCount, completion);
        stateFlowCoroutine.coroutineValue = coroutineValue;
        return stateFlowCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RemoveViewsCoroutine stateFlowCoroutine = (RemoveViewsCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stateFlowCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, so no view is removed on a failed resume.
        ResultKt.throwOnFailure(obj);
        l3.N(((CoroutineScope) coroutineValue));
        // Removes currentCount minus keepCount views starting at index 0; e.g. currentCount 5 and
        // keepCount 2 remove indices 0 to 2, leaving the last 2. Equal counts give a count of
        // zero.
        this.container.removeViews(0, this.currentCount - this.keepCount);
        return Unit.INSTANCE;
    }
}
