/*
 * Exposes ViewState's frameRateTuning selector data as a property reference through the shared
 * INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class FrameRateTuningProperty extends PropertyReference2 {
    public static final FrameRateTuningProperty INSTANCE = new FrameRateTuningProperty();

    public FrameRateTuningProperty() {
        super(ViewState.class, "frameRateTuning", "getFrameRateTuning()Lcom/pelnodor/luma/ui/custom/selectorview/SelectorData;");
    }

    @Override
    public final Object get(Object obj) {
        // Returns the stored selector data object itself after the cast to ViewState.
        return ((ViewState) obj).frameRateTuning;
    }
}
