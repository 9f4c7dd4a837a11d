/*
 * Animation step that resizes a LabeledButtonView's label: create stores the Long argument in
 * elapsed, and invokeSuspend maps it to a label size, applies it to the paint, remeasures the
 * label and redraws. invoke runs the body at once, so each call updates the button synchronously.
 */
package app.ui.garvato;

import kotlin.Unit;

import com.pelnodor.luma.ui.custom.garvato.button.LabeledButtonView;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

public final class ButtonSizeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public long elapsed;
    public final boolean $inverted;
    public final LabeledButtonView $button;

    public ButtonSizeJob(boolean inverted, LabeledButtonView button, Continuation continuation) {
        super(2, continuation);
        this.$inverted = inverted;
        this.$button = button;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        ButtonSizeJob buttonSizeJob = (ButtonSizeJob) create(Long.valueOf(longValue), (Continuation) obj2);
        buttonSizeJob.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ButtonSizeJob buttonSizeJob = new ButtonSizeJob(this.$inverted, this.$button, continuation);
        buttonSizeJob.elapsed = ((Number) value).longValue();
        return buttonSizeJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // f is elapsed / 4, so elapsed 2 gives 0.5; the size is 16 * sqrt(1 - f), or 16 * sqrt(f)
        // when inverted, so 2 yields about 11.31 either way and 0 yields 16 or 0. Above 4, 1 - f
        // is negative and Math.sqrt returns NaN.
        float f = this.elapsed * 25L / 100.0f;
        float labelSize = ((float) Math.sqrt(!this.$inverted ? 1 - f : f)) * 16;
        LabeledButtonView button = this.$button;
        button.labelSizeDp = labelSize;
        // Text size must be set before measureText so the half width reflects the new size.
        button.labelPaint.setTextSize(LabeledButtonView.computeTextSize(button));
        button.labelHalfWidth = button.labelPaint.measureText(button.label) / 2;
        button.invalidate();
        return Unit.INSTANCE;
    }
}
