/*
 * A project settings action carrying the frame-rate SelectorData, with value-based equality and a
 * readable toString over that single field.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;
import ui.selector.SelectorData;

public final class UpdateFrameRateTuning extends ProjectSettingsAction {

    public final SelectorData projectFrameRateTuning;

    public UpdateFrameRateTuning(SelectorData selectorData) {
        this.projectFrameRateTuning = selectorData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateFrameRateTuning)) {
            return false;
        }
        // Intrinsics.areEqual treats two null fields as equal and otherwise defers to the field's
        // equals.
        if (!Intrinsics.areEqual(this.projectFrameRateTuning, ((UpdateFrameRateTuning) obj).projectFrameRateTuning)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the field directly, so it needs a non-null value, while equals accepts
        // nulls.
        return this.projectFrameRateTuning.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateFrameRateTuning(projectFrameRateTuning=" + this.projectFrameRateTuning + ")";
    }
}
