/*
 * A coroutine body, built as a suspend lambda, that records the filter action text through the
 * view model's project interactor analytics manager and completes with Unit. It has no suspension
 * points, so invokeSuspend runs once to the end.
 */
package app.videofilter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * The background step LaunchFilterCoroutine starts: records the filter action [text] with the
 * project's analytics (as VideoFiltersViewModel.trackEvent does on Dispatchers.IO).
 */
public final class PreviewUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoFiltersViewModel viewModel;

    public final String text;

    public PreviewUpdate(VideoFiltersViewModel viewModel, String text, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.text = text;
    }

    /**
     * Copies the captured view model and text into a fresh instance, so each start runs with its
     * own continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreviewUpdate(this.viewModel, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds that copy and runs it at once.
        return ((PreviewUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before any tracking happens.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getProjectInteractor().getAnalyticsManager().trackAction(this.text);
        return Unit.INSTANCE;
    }
}
