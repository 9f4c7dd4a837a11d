/*
 * Coroutine body that shows the add clip mode window for a given view and mode. create builds a
 * fresh copy holding the same fragment, view and mode with a new continuation. invoke then runs
 * that copy's invokeSuspend at once.
 */
package app.player.ui2;

import android.view.View;

import app.addclip.AddClipMode;
import app.addclip.AddClipModeWindow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowDialogSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TitlePreviewFragment fragment;
    public final View view;
    public final AddClipMode addClipMode;

    public ShowDialogSuspendLambda(TitlePreviewFragment titlePreviewFragment, View view, AddClipMode addClipMode, Continuation continuation) {
        super(2, continuation);
        this.fragment = titlePreviewFragment;
        this.view = view;
        this.addClipMode = addClipMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDialogSuspendLambda(this.fragment, this.view, this.addClipMode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowDialogSuspendLambda showDialogSuspendLambda = (ShowDialogSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so the window is shown before invoke returns
        // Unit.
        showDialogSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure when the coroutine is resumed with a failed result, before anything
        // is shown.
        kotlin.ResultKt.throwOnFailure(obj);
        // The provider's value is cast to AddClipModeWindow, so a provider that yields any other
        // type throws ClassCastException.
        AddClipModeWindow addClipModeWindow = (AddClipModeWindow) this.fragment.lazyProvider.getValue();
        View view = this.view;
        addClipModeWindow.show(view, this.addClipMode);
        return Unit.INSTANCE;
    }
}
