/*
 * Wraps a PlayerDuckingSettings object as an immutable value. Equality and hash come from the
 * settings' own equals and hashCode, and the text form includes their toString.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import luma.media.PlayerDuckingSettings;

public final class UpdateDuckingSettings extends com.bumptech.glide.c_2 {

    /**
     * Not null-checked in the constructor. hashCode dereferences it, so it must be non-null
     * wherever this object is hashed.
     */
    public final PlayerDuckingSettings playerDuckingSettings;

    public UpdateDuckingSettings(PlayerDuckingSettings playerDuckingSettings) {
        this.playerDuckingSettings = playerDuckingSettings;
    }

    /**
     * Read through this accessor, whose name differs from the field's.
     */
    public final PlayerDuckingSettings getDuckingSettings() {
        return playerDuckingSettings;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateDuckingSettings)) {
            return false;
        }
        UpdateDuckingSettings otherObj = (UpdateDuckingSettings) obj;
        // areEqual treats two nulls as equal and otherwise defers to the settings' equals.
        if (!Intrinsics.areEqual(playerDuckingSettings, otherObj.playerDuckingSettings)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return playerDuckingSettings.hashCode();
    }

    public final String toString() {
        return "UpdateDuckingSettings(playerDuckingSettings=" + playerDuckingSettings + ")";
    }
}
