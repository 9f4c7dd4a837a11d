/*
 * Exposes ViewState's colorSpaceTuning selector data as a property reference through the shared
 * INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class ColorSpaceTuningProperty extends PropertyReference2 {
    public static final ColorSpaceTuningProperty INSTANCE = new ColorSpaceTuningProperty();

    public ColorSpaceTuningProperty() {
        super(ViewState.class, "colorSpaceTuning", "getColorSpaceTuning()Lcom/pelnodor/luma/ui/custom/selectorview/SelectorData;");
    }

    @Override
    public final Object get(Object obj) {
        // Returns the stored selector data object itself after the cast to ViewState.
        return ((ViewState) obj).colorSpaceTuning;
    }
}
