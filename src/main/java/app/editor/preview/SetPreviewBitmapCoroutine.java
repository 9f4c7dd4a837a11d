/*
 * Coroutine body that finishes a preview image update on the presentation. It hides the spinner
 * first, then shows the bitmap if one was given, or the ic_title drawable if the bitmap is null.
 */
package app.editor.preview;

import android.graphics.Bitmap;

import app.ui.binding.ExternalPresentationBinding;

import com.luma_touch.lumafusion.edu.R;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Objects;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class SetPreviewBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final ExternalPreviewPresentation owner;

    public SetPreviewBitmapCoroutine(ExternalPreviewPresentation externalPreviewPresentation, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.owner = externalPreviewPresentation;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance for the given continuation, carrying the same owner and bitmap.
        return new SetPreviewBitmapCoroutine(this.owner, this.bitmap, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance and runs its body at once with Unit. The body has no suspension
        // point, so it finishes within this call.
        SetPreviewBitmapCoroutine coroutine = (SetPreviewBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        Objects.requireNonNull(ExternalPreviewPresentation.DEFAULT_VALUE);
        this.owner.setSpinnerVisible(false);
        if (this.bitmap != null) {
            // The bitmap is applied only while the presentation is showing and not dismissed; the
            // null fallback below has no such check.
            if (this.owner.isShowing() && !this.owner.dismissed) {
                ((ExternalPresentationBinding) this.owner.getBinding()).imagePreview.setImageBitmap(this.bitmap);
            }
        } else {
            ((ExternalPresentationBinding) this.owner.getBinding()).imagePreview.setImageResource(R.drawable.ic_title);
        }
        return Unit.INSTANCE;
    }
}
