/*
 * Coroutine body that shows the fragment's AddClipModeWindow, anchored to a given view and set up
 * with a given AddClipMode. create makes a fresh copy bound to a new continuation. invoke builds
 * that copy and runs invokeSuspend straight through. invokeSuspend contains no suspension point,
 * so one call does all the work and invoke returns Unit regardless.
 */
package app.player.ui;

import android.view.View;

import app.addclip.AddClipMode;
import app.addclip.AddClipModeWindow;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ViewAttachCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddClipMode config;
    public final ImagePreviewFragment fragment;
    public final View view;

    public ViewAttachCoroutine(ImagePreviewFragment imagePreviewFragment, View view2, AddClipMode addClipMode, Continuation continuation) {
        super(2, continuation);
        this.fragment = imagePreviewFragment;
        this.view = view2;
        this.config = addClipMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewAttachCoroutine(this.fragment, this.view, this.config, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewAttachCoroutine coroutine = (ViewAttachCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value carries a failure, before any UI work is done.
        ResultKt.throwOnFailure(obj);
        // The fragment's delegate result is cast to AddClipModeWindow, so it must produce one or
        // this throws ClassCastException.
        AddClipModeWindow addClipModeWindow = (AddClipModeWindow) this.fragment.getImageAdapterDelegate();
        View view = this.view;
        // Throws if the view passed at construction was null.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        addClipModeWindow.show(view, this.config);
        return Unit.INSTANCE;
    }
}
