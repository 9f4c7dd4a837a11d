/*
 * Holds five immutable flags matching the five PresetType values by name, saying which preset tabs
 * are enabled. The no-argument constructor starts with every tab off, and copy derives a new state
 * from an existing one under a bitmask. equals and hashCode compare all five flags, so two states
 * with the same flags are interchangeable. The four Loaded accessors expose the video, title,
 * VeldaDex and audio flags.
 */
package app.presets.ui;

import com.google.android.gms.internal.measurement.g6_2;

/**
 * Defines which preset tabs are enabled.
 */
public final class PresetTabsState {
    public final boolean isVideoPresetsEnabled;
    public final boolean isTitlePresetsEnabled;
    public final boolean isVeldaDexPresetsEnabled;
    public final boolean isAudioPresetsEnabled;
    public final boolean isClipTransitionPresetsEnabled;

    /**
     * All five flags false, so no tab is enabled.
     */
    public PresetTabsState() {
        this(false, false, false, false, false);
    }

    /**
     * The flag order here is the order that copy, equals, hashCode and toString all follow.
     */
    public PresetTabsState(boolean isVideoPresetsEnabled, boolean isTitlePresetsEnabled,
            boolean isVeldaDexPresetsEnabled, boolean isAudioPresetsEnabled, boolean isClipTransitionPresetsEnabled) {
        this.isVideoPresetsEnabled = isVideoPresetsEnabled;
        this.isTitlePresetsEnabled = isTitlePresetsEnabled;
        this.isVeldaDexPresetsEnabled = isVeldaDexPresetsEnabled;
        this.isAudioPresetsEnabled = isAudioPresetsEnabled;
        this.isClipTransitionPresetsEnabled = isClipTransitionPresetsEnabled;
    }

    /** The flags under the names the presets dialog reads (isVideoLoaded ...): a tab is enabled once its presets are loaded. */
    public final boolean isVideoLoaded() {
        // Returns the video flag as stored; the title, VeldaDex and audio accessors below do the
        // same for their flags.
        return isVideoPresetsEnabled;
    }

    public final boolean isTitleLoaded() {
        return isTitlePresetsEnabled;
    }

    public final boolean isVeldaDexLoaded() {
        return isVeldaDexPresetsEnabled;
    }

    public final boolean isAudioLoaded() {
        return isAudioPresetsEnabled;
    }

    /**
     * Builds a new state in which each set mask bit keeps the source's flag and each clear bit
     * takes the argument: 1 is video, 2 title, 4 VeldaDex, 8 audio and 16 clip transition. The
     * clip transition flag has no argument, so with bit 16 clear it becomes false. Example: mask
     * 30 with isVideoPresetsEnabled true and an all-false source gives video true and the other
     * four copied as false.
     */
    public static PresetTabsState copy(app.presets.ui.PresetTabsState presetTabsState, boolean isVideoPresetsEnabled, boolean isTitlePresetsEnabled, boolean isVeldaDexPresetsEnabled, boolean isAudioPresetsEnabled, int mask) {
        boolean videoEnabled = isVideoPresetsEnabled;
        boolean titleEnabled = isTitlePresetsEnabled;
        boolean veldaDexEnabled = isVeldaDexPresetsEnabled;
        boolean audioEnabled = isAudioPresetsEnabled;
        if ((mask & 1) != 0) {
            videoEnabled = presetTabsState.isVideoPresetsEnabled;
        }
        if ((mask & 2) != 0) {
            titleEnabled = presetTabsState.isTitlePresetsEnabled;
        }
        if ((mask & 4) != 0) {
            veldaDexEnabled = presetTabsState.isVeldaDexPresetsEnabled;
        }
        if ((mask & 8) != 0) {
            audioEnabled = presetTabsState.isAudioPresetsEnabled;
        }
        return new app.presets.ui.PresetTabsState(videoEnabled, titleEnabled, veldaDexEnabled, audioEnabled, (mask & 16) != 0 ? presetTabsState.isClipTransitionPresetsEnabled : false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.presets.ui.PresetTabsState)) {
            return false;
        }
        app.presets.ui.PresetTabsState presetTabsState = (app.presets.ui.PresetTabsState) obj;
        if (this.isVideoPresetsEnabled != presetTabsState.isVideoPresetsEnabled) {
            return false;
        }
        if (this.isTitlePresetsEnabled != presetTabsState.isTitlePresetsEnabled) {
            return false;
        }
        if (this.isVeldaDexPresetsEnabled != presetTabsState.isVeldaDexPresetsEnabled) {
            return false;
        }
        if (this.isAudioPresetsEnabled != presetTabsState.isAudioPresetsEnabled) {
            return false;
        }
        return this.isClipTransitionPresetsEnabled == presetTabsState.isClipTransitionPresetsEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in field order as 0 or 1 with multiplier 31. With only video enabled
        // this gives 1*31^4 = 923521, and with only clip transition enabled it gives 1.
        int result = this.isVideoPresetsEnabled ? 1 : 0;
        result = (result * 31) + (this.isTitlePresetsEnabled ? 1 : 0);
        result = (result * 31) + (this.isVeldaDexPresetsEnabled ? 1 : 0);
        result = (result * 31) + (this.isAudioPresetsEnabled ? 1 : 0);
        return (result * 31) + (this.isClipTransitionPresetsEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PresetTabsState(isVideoPresetsEnabled=").append(this.isVideoPresetsEnabled);
        sb.append(", isTitlePresetsEnabled=").append(this.isTitlePresetsEnabled);
        sb.append(", isVeldaDexPresetsEnabled=").append(this.isVeldaDexPresetsEnabled);
        sb.append(", isAudioPresetsEnabled=").append(this.isAudioPresetsEnabled);
        sb.append(", isClipTransitionPresetsEnabled=");
        return g6_2.l(sb, this.isClipTransitionPresetsEnabled, ")");
    }
}
