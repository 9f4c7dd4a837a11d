/*
 * Coroutine body that shows the add-clip mode window for a given view and mode. The create method
 * copies the captured fragment, view and AddClipMode into a fresh instance, invoke runs that
 * instance once, and invokeSuspend does the work. The body has no suspension point, so the whole
 * action finishes inside the invoke call.
 */
package app.editor2;

import app.addclip.AddClipMode;
import app.addclip.AddClipModeWindow;
import android.view.View;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyViewConfigAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPreviewFragment this$0;
    public final View $view;
    public final AddClipMode $viewConfig;

    public ApplyViewConfigAction(VideoPreviewFragment videoPreviewFragment, View view, AddClipMode addClipMode, Continuation continuation) {
        super(2, continuation);
        this.this$0 = videoPreviewFragment;
        this.$view = view;
        this.$viewConfig = addClipMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        View view = this.$view;
        AddClipMode addClipMode = this.$viewConfig;
        return new ApplyViewConfigAction(this.this$0, view, addClipMode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a new instance bound to the supplied continuation, so the
        // captured values are reused but the coroutine state is not.
        ApplyViewConfigAction applyViewConfigAction = (ApplyViewConfigAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyViewConfigAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        AddClipModeWindow addClipModeWindow = (AddClipModeWindow) this.this$0.playerGestureListener.getValue();
        View view = this.$view;
        // Fails with an exception labelled it when the view is null, so show is never reached with
        // a null anchor.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        addClipModeWindow.show(view, this.$viewConfig);
        return Unit.INSTANCE;
    }
}
