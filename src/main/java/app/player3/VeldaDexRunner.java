/*
 * A suspend block that shows the fragment's add-clip mode window anchored to a view, passing it
 * the AddClipMode given at construction. create copies the captured fragment, view and mode into a
 * new instance bound to the given continuation. invoke runs that instance's body once. The body
 * has no suspension point, so it finishes in one step and returns Unit.
 */
package app.player3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;

import app.addclip.AddClipMode;
import app.addclip.AddClipModeWindow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class VeldaDexRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerFragment this$0;
    public final View $view;
    /**
     * The captured mode, passed unchanged to the window's show call.
     */
    public final AddClipMode fitInfo;

    public VeldaDexRunner(PlayerFragment playerFragment, View view, AddClipMode addClipMode, Continuation continuation) {
        super(2, continuation);
        this.this$0 = playerFragment;
        this.$view = view;
        this.fitInfo = addClipMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        View view = this.$view;
        AddClipMode addClipMode = this.fitInfo;
        return new VeldaDexRunner(this.this$0, view, addClipMode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VeldaDexRunner veldaDexRunner = (VeldaDexRunner) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Unit is returned whatever invokeSuspend returns. This matches its result because the
        // body never suspends and always ends with Unit.
        veldaDexRunner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before any UI work runs.
        ResultKt.throwOnFailure(obj);
        AddClipModeWindow addClipModeWindow = this.this$0.getAddClipModeWindow();
        View view = this.$view;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        addClipModeWindow.show(view, this.fitInfo);
        return Unit.INSTANCE;
    }
}
