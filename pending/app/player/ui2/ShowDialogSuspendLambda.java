package app.player.ui2;

import android.view.View;

import app.addclip.AddClipMode;
import app.addclip.AddClipModeWindow;

/**
 * Coroutine body that shows the fragment's lazily created add-clip window anchored at the given
 * view in the given mode.
 */
public final class ShowDialogSuspendLambda extends hl.h_2 implements nl.c_2 {

    public final TitlePreviewFragment fragment;
    public final View view;
    public final AddClipMode addClipMode;

    public ShowDialogSuspendLambda(TitlePreviewFragment titlePreviewFragment, View view, AddClipMode addClipMode, fl.d_2 continuation) {
        super(2, continuation);
        this.fragment = titlePreviewFragment;
        this.view = view;
        this.addClipMode = addClipMode;
    }

    @Override
    public final fl.d_2 create(Object obj, fl.d_2 continuation) {
        // Each launch needs a fresh instance bound to the new continuation, so the captured
        // arguments are copied over.
        return new ShowDialogSuspendLambda(this.fragment, this.view, this.addClipMode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowDialogSuspendLambda showDialogSuspendLambda = (ShowDialogSuspendLambda) create((eo.z_2) obj, (fl.d_2) obj2);
        bl.y_2 unit = bl.y_2.a;
        showDialogSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gl.a_2 coroutineSuspended = gl.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any work is done.
        h8.e1_2.z1(obj);
        // The lazy value is created on first access, so the window is built only when first shown.
        AddClipModeWindow addClipModeWindow = (AddClipModeWindow) this.fragment.lazyProvider.getValue();
        View view = this.view;
        addClipModeWindow.show(view, this.addClipMode);
        return bl.y_2.a;
    }
}
