/*
 * Project action carrying a PlaybackSpeed, with null rejected at construction.
 */
package app.player4;

import kotlin.jvm.internal.Intrinsics;
import luma.media.PlaybackSpeed;

public final class OnPlayTypeChanged extends ProjectAction {
    public final PlaybackSpeed playType;

    public OnPlayTypeChanged(PlaybackSpeed playType) {
        super();
        Intrinsics.checkNotNull(playType, "playType");
        this.playType = playType;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares playType by reference, so two actions match only when they hold the same
        // PlaybackSpeed instance.
        return (obj instanceof OnPlayTypeChanged) && this.playType == ((OnPlayTypeChanged) obj).playType;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Delegates to playType's own hash, which cannot hit null because the constructor checked
        // it.
        return this.playType.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OnPlayTypeChanged(playType=" + this.playType + ")";
    }
}
