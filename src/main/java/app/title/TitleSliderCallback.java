/*
 * Routes a slider's value to one of the adapter's listeners, chosen by the index fixed at
 * construction. invoke unboxes the incoming Number to a float, and applyValue picks the listener
 * and converts the value.
 */
package app.title;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TitleSliderCallback extends Lambda implements Function1 {
    /**
     * Fixed for the life of the object. Values 0 to 17 each pick a listener, and any other value,
     * including negatives, falls through to onEdgeOpacityChanged.
     */
    public final int index;
    public final TitleSettingsAdapter value;

    public TitleSliderCallback(TitleSettingsAdapter listenerHolder, int index) {
        super(1);
        this.index = index;
        this.value = listenerHolder;
    }

    /**
     * Every branch except case 2 truncates toward zero with an int cast, so 12.9 becomes 12 and
     * -0.5 becomes 0; case 2 keeps the float.
     */
    public final void applyValue(float f) {
        TitleSettingsAdapter holder = this.value;
        switch (index) {
            case 0:
                (holder).onAngleChanged.invoke((int) f);
                break;
            case 1:
                (holder).onRotationChanged.invoke((int) f);
                break;
            case 2:
                (holder).onFaceChanged.invoke(f, f, f);
                break;
            case 3:
                (holder).onFontSizeChanged.invoke((int) f);
                break;
            case 4:
                (holder).onLineSpacingChanged.invoke((int) f);
                break;
            case 5:
                (holder).onScaleXChanged.invoke((int) f);
                break;
            case 6:
                (holder).onScaleYChanged.invoke((int) f);
                break;
            case 7:
                (holder).onShadowBlurChanged.invoke((int) f);
                break;
            case 8:
                (holder).onShadowDistanceChanged.invoke((int) f);
                break;
            case 9:
                (holder).onImageImported.invoke((int) f);
                break;
            case 10:
                (holder).onEdgeColorPicked.invoke((int) f);
                break;
            case 11:
                (holder).onFontSelected.invoke((int) f);
                break;
            case 12:
                (holder).onGravityHorizontalChanged.invoke((int) f);
                break;
            case 13:
                (holder).onTitleDeleted.invoke((int) f);
                break;
            case 14:
                (holder).onTitleHidden.invoke((int) f);
                break;
            case 15:
                (holder).onTitleEdited.invoke((int) f);
                break;
            case 16:
                (holder).onCenterXChanged.invoke((int) f);
                break;
            case 17:
                (holder).onCenterYChanged.invoke((int) f);
                break;
            // Reached for index 18 and above and for any negative index.
            default:
                (holder).onEdgeOpacityChanged.invoke((int) f);
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Number argument throws ClassCastException before any listener runs.
        applyValue(((Number) obj).floatValue());
        return Unit.INSTANCE;
    }
}
