/*
 * A coroutine body that turns a Throwable into a user message through the view model's error
 * mapper, then sends it as a ShowError event together with the original error. It never suspends,
 * so it completes on its first resume.
 */
package app.diagnostics;

import app.error.ErrorMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditorViewModel viewModel;

    public final Throwable error;

    public ShowErrorCoroutine(Continuation completion, EditorViewModel viewModel, Throwable error) {
        super(2, completion);
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance carrying the same view model and error, because
        // coroutine bodies keep per-run state.
        return new ShowErrorCoroutine(completion, viewModel, error);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is ignored, and the body runs at once with Unit as its resume value.
        return ((ShowErrorCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // errorHandler is cast to ErrorMapper, so a handler of any other type throws
        // ClassCastException here.
        String msg = ((ErrorMapper) viewModel.errorHandler).map(this.error);
        viewModel.sendEvent(new ShowError(msg, this.error));
        return Unit.INSTANCE;
    }
}
