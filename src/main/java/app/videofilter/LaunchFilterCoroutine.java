/*
 * A two-argument suspend lambda bound to a VideoFiltersViewModel and a text value. Running it
 * calls l3.R0 with the view model's coroutineScope, Dispatchers.getIO(), null, a new PreviewUpdate
 * built from the same pair, and 2, then returns Unit.
 */
package app.videofilter;

import com.google.android.gms.internal.measurement.l3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LaunchFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoFiltersViewModel viewModel;

    public final String text;

    public LaunchFilterCoroutine(VideoFiltersViewModel videoFiltersViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoFiltersViewModel;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each continuation gets a fresh instance carrying the same view model and text; the scope
        // passed as obj is not stored.
        return new LaunchFilterCoroutine(this.viewModel, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope and continuation arrive as Object and are cast here, so arguments of any other
        // type throw ClassCastException.
        LaunchFilterCoroutine coroutine = (LaunchFilterCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the body is resumed with a failed Result, before anything is launched.
        ResultKt.throwOnFailure(obj);
        VideoFiltersViewModel videoFiltersViewModel = this.viewModel;
        // The preview update runs in its own coroutine on Dispatchers.IO. This body does
        // not wait for it, so this body finishes in one step.
        l3.R0(videoFiltersViewModel.coroutineScope, Dispatchers.getIO(), null, new PreviewUpdate(videoFiltersViewModel, this.text, null), 2);
        return Unit.INSTANCE;
    }
}
