/*
 * Exposes ViewState's aspectRatioTuning selector data as a property reference through the shared
 * INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class AspectRatioTuningProperty extends PropertyReference2 {
    public static final AspectRatioTuningProperty INSTANCE = new AspectRatioTuningProperty();

    public AspectRatioTuningProperty() {
        super(ViewState.class, "aspectRatioTuning", "getAspectRatioTuning()Lcom/pelnodor/luma/ui/custom/selectorview/SelectorData;");
    }

    @Override
    public final Object get(Object obj) {
        // Returns the stored selector data object itself after casting the argument to ViewState.
        return ((ViewState) obj).aspectRatioTuning;
    }
}
