package app.title;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * One class serves many slider callbacks; index, fixed at construction, chooses which listener
 * gets the value.
 */
public final class TitleSliderCallback extends Lambda implements Function1 {
    public final int index;
    public final ListenerHolder value;

    public TitleSliderCallback(ListenerHolder listenerHolder, int index) {
        super(1);
        this.index = index;
        this.value = listenerHolder;
    }

    /**
     * Most listeners take whole numbers, so the fraction is truncated toward zero: 3.9 becomes 3
     * and -3.9 becomes -3.
     */
    public final void applyValue(float f) {
        ListenerHolder holder = this.value;
        switch (index) {
            case 0:
                (holder).onStyleChanged.invoke((int) f);
                break;
            case 1:
                (holder).onTitleAdded.invoke((int) f);
                break;
            // This listener alone takes the raw float, passed three times.
            case 2:
                (holder).onFaceChanged.update(f, f, f);
                break;
            case 3:
                (holder).onLetterSpacingChanged.invoke((int) f);
                break;
            case 4:
                (holder).onColorSelected.invoke((int) f);
                break;
            case 5:
                (holder).onTextInputChanged.invoke((int) f);
                break;
            case 6:
                (holder).onImageDeleted.invoke((int) f);
                break;
            case 7:
                (holder).onShadowOpacityChanged.invoke((int) f);
                break;
            case 8:
                (holder).onEdgeWidthChanged.invoke((int) f);
                break;
            case 9:
                (holder).onColorResetRequested.invoke((int) f);
                break;
            case 10:
                (holder).onAlignmentChanged.invoke((int) f);
                break;
            case 11:
                (holder).onShadowColorPicked.invoke((int) f);
                break;
            case 12:
                (holder).onShadowDistanceAutoChanged.invoke((int) f);
                break;
            case 13:
                (holder).onGlowColorPicked.invoke((int) f);
                break;
            case 14:
                (holder).onTextInputStarted.invoke((int) f);
                break;
            case 15:
                (holder).onAlignmentSet.invoke((int) f);
                break;
            case 16:
                (holder).onColorLongPressed.invoke((int) f);
                break;
            case 17:
                (holder).onLayerSelected.invoke((int) f);
                break;
            // Any index outside 0..17 falls through to this listener.
            default:
                (holder).onShadowDistanceManualChanged.invoke((int) f);
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException if the argument is not a Number.
        applyValue(((Number) obj).floatValue());
        return Unit.INSTANCE;
    }
}
