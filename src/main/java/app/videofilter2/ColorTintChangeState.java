/*
 * Describes a colour tint change for a video filter. It holds the filter settings it applies to,
 * whether it targets the dark tint, whether the colour came from the pipette, and the colour int.
 * equals, hashCode and toString cover all four fields.
 */
package app.videofilter2;

import kotlin.jvm.internal.Intrinsics;

public final class ColorTintChangeState {
    /**
     * The only mutable field; changing it changes equals and hashCode, so an instance must not be
     * modified while it sits in a hashed collection.
     */
    public int color;
    public final boolean isDarkTint;
    public final boolean isPipette;
    public final VideoFilterSettingsModel settings;

    public ColorTintChangeState(VideoFilterSettingsModel videoFilterSettingsModel, boolean isDarkTint, boolean isPipette, int color) {
        Intrinsics.checkNotNullParameter(videoFilterSettingsModel, "videoFilterSettingsModel");
        this.settings = videoFilterSettingsModel;
        this.isDarkTint = isDarkTint;
        this.isPipette = isPipette;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorTintChangeState)) {
            return false;
        }
        ColorTintChangeState colorTintChangeState = (ColorTintChangeState) obj;
        // Settings are compared with their own equals, so two states match only if every settings
        // field also matches, including the mutable isExpandedBeforeUpdate.
        if (!Intrinsics.areEqual(this.settings, colorTintChangeState.settings) || this.isDarkTint != colorTintChangeState.isDarkTint || this.isPipette != colorTintChangeState.isPipette || this.color != colorTintChangeState.color) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = ((this.settings.hashCode() * 31) + (this.isDarkTint ? 1 : 0)) * 31;
        // Folds the fields in order with factor 31; for example, settings hash S, dark true,
        // pipette false and colour c give ((S*31+1)*31+0)*31 + c.
        return ((hashCode + (this.isPipette ? 1 : 0)) * 31) + Integer.hashCode(this.color);
    }

    @Override
    public final String toString() {
        VideoFilterSettingsModel videoFilterSettingsModel = this.settings;
        boolean darkTint = this.isDarkTint;
        boolean pipette = this.isPipette;
        return "ColorTintChangeState(videoFilterSettingsModel=" + videoFilterSettingsModel + ", isDarkTint=" + darkTint + ", isPipette=" + pipette + ", color=" + this.color + ")";
    }
}
