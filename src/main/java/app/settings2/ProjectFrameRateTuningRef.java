/*
 * Kotlin property reference to the projectFrameRateTuning SelectorData of ViewState; callers use
 * the static INSTANCE, and get throws ClassCastException for any receiver that is not a ViewState.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProjectFrameRateTuningRef extends PropertyReference1Impl {
    public static final ProjectFrameRateTuningRef INSTANCE = new ProjectFrameRateTuningRef();

    public ProjectFrameRateTuningRef() {
        super(ViewState.class, "projectFrameRateTuning", "getProjectFrameRateTuning()Lcom/pelnodor/luma/ui/custom/selectorview/SelectorData;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).projectFrameRateTuning;
    }
}
