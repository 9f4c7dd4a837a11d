package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Default single-argument callbacks of the title popups (layer order, layer position, preset name,
 * title text). They take the value and return Unit until a caller replaces them.
 */
public final class ValueCallbacks extends Lambda implements Function1 {
    public static final ValueCallbacks layerOrderChanging = new ValueCallbacks();
    public static final ValueCallbacks layerOrderChanged = new ValueCallbacks();
    public static final ValueCallbacks layerPositionChanging = new ValueCallbacks();
    public static final ValueCallbacks layerPositionChanged = new ValueCallbacks();
    public static final ValueCallbacks presetTextChanged = new ValueCallbacks();
    public static final ValueCallbacks presetSubmitted = new ValueCallbacks();
    public static final ValueCallbacks titleTextChanged = new ValueCallbacks();
    public static final ValueCallbacks titleTextSubmitted = new ValueCallbacks();
    /** FontPickerPopup.onFontSelect until the title screen sets it. */
    public static final ValueCallbacks fontSelected = new ValueCallbacks();

    private ValueCallbacks() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
