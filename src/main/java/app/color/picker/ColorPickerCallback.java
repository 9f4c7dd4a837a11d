/*
 * Routes color picker events to a color tint dialog, with one callback class covering several
 * modes chosen by the integer passed in. Modes 0 and 1 take a numeric fraction and set the
 * picker's saturation or brightness. Modes 2 and 3 take an int color, and any other mode treats
 * the argument as hex-field text and parses that field. The dialog's cancelable flag is shared
 * state: mode 3 clears it while writing the hex field so the text branch skips parsing, then sets
 * it again. Every path reaches views through the dialog's binding, so calls must happen while the
 * view exists.
 */
package app.color.picker;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ColorTintBinding;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import colors.ColorPalette;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;

public final class ColorPickerCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Selects the branch in invoke and in both apply methods; values outside 0 to 3 fall to the
     * hex-text branch of invoke.
     */
    public final int mode;
    public final ColorTintDialogFragment picker;

    public ColorPickerCallback(ColorTintDialogFragment picker, int mode) {
        super(1);
        this.mode = mode;
        this.picker = picker;
    }

    /**
     * Only invoke calls this, and only for modes 0 and 1, so the default branch here means mode 1
     * and sets brightness.
     */
    public final void applyFraction(float value) {

        switch (mode) {
            case 0: {
                ColorTintBinding binding = (ColorTintBinding) picker.binding;
                // Intrinsics.checkNotNull throws if the binding is gone, which happens when the view has been
                // destroyed.
                Intrinsics.checkNotNull(binding);
                binding.colorPicker.setSaturation(value);
                break;
            }
            default: {
                ColorTintBinding binding = (ColorTintBinding) picker.binding;
                Intrinsics.checkNotNull(binding);
                binding.colorPicker.setBrightness(value);
                break;
            }
        }
    }

    /**
     * Only invoke calls this, for modes 2 and 3. Mode 2 brackets applyColor between onEditStart
     * and onEditEnd so a listener sees one edit. Mode 3 records the color and updates sliders,
     * listener and hex field without those edit notifications.
     */
    public final void applyValue(int value) {

        switch (mode) {
            case 2: {
                ColorPickerListener listener = picker.listener;
                if (listener != null) {
                    listener.onEditStart();
                }
                picker.applyColor(value);
                ColorPickerListener endListener = picker.listener;
                if (endListener != null) {
                    endListener.onEditEnd();
                }
                break;
            }
            default: {
                ColorTintDialogFragment fragment = picker;
                // Hex text updates made here must not be parsed back as user input
                fragment.cancelable = false;
                fragment.currentColor = value;
                ColorTintBinding binding = (ColorTintBinding) fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Sliders are refreshed from the picker's HSV color rather than from value, so
                // they follow whatever the picker widget currently holds.
                fragment.applySliderValues(binding.colorPicker.getHsvColor());
                ColorPickerListener listener = fragment.listener;
                if (listener != null) {
                    listener.onColorChanged(value);
                }

                String hex = ColorPalette.toHex(fragment.currentColor);
                ColorTintBinding textBinding = (ColorTintBinding) fragment.binding;
                Intrinsics.checkNotNull(textBinding);
                textBinding.hexInput.setText(hex);
                ColorTintBinding selectionBinding = (ColorTintBinding) fragment.binding;
                Intrinsics.checkNotNull(selectionBinding);
                // Moving the caret to the end, for example to position 7 when the text is seven
                // characters long, makes further typing append after the written text.
                selectionBinding.hexInput.setSelection(hex.length());
                fragment.cancelable = true;
                break;
            }
        }
    }

    @Override
    public final Unit invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                this.applyFraction(((Number) value).floatValue());
                return unit;
            case 1:
                this.applyFraction(((Number) value).floatValue());
                return unit;
            case 2:
                this.applyValue(((Number) value).intValue());
                return unit;
            case 3:
                this.applyValue(((Number) value).intValue());
                return unit;
            default: {
                // The string argument is only null-checked; the color itself is read from the hex
                // input field.
                Intrinsics.checkNotNullParameter((String) value, "it");
                ColorTintDialogFragment fragment = picker;
                if (fragment.cancelable) {
                    Object parsed;
                    try {
                        ColorTintBinding binding = (ColorTintBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB", so
                        // "#FF0000" gives opaque red 0xFFFF0000; unrecognised text throws
                        // IllegalArgumentException.
                        parsed = Color.parseColor(binding.hexInput.getText().toString());
                    } catch (Throwable e) {
                        // Any throw is wrapped as a Result failure, so half-typed text leaves the
                        // current color unchanged instead of propagating the exception.
                        parsed = ResultKt.createFailure(e);
                    }

                    if (!(parsed instanceof Failure)) {
                        fragment.applyColor(((Number) parsed).intValue());
                    }
                }
                return unit;
            }
        }
    }
}
