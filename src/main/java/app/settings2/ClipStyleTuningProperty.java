/*
 * Exposes ViewState's clipStyleTuning selector data as a property reference through the shared
 * INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class ClipStyleTuningProperty extends PropertyReference2 {
    public static final ClipStyleTuningProperty INSTANCE = new ClipStyleTuningProperty();

    public ClipStyleTuningProperty() {
        super(ViewState.class, "clipStyleTuning", "getClipStyleTuning()Lcom/pelnodor/luma/ui/custom/selectorview/SelectorData;");
    }

    @Override
    public final Object get(Object obj) {
        // Returns the stored selector data object itself after the cast to ViewState.
        return ((ViewState) obj).clipStyleTuning;
    }
}
