/*
 * Immutable wrapper around one non-null PlaybackSpeed; two instances are equal when they hold the
 * same speed.
 */
package app.player;

import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;

import luma.media.PlaybackSpeed;

public final class SetPlayType extends c_2 {
    public final PlaybackSpeed playType;

    public SetPlayType(PlaybackSpeed playType) {
        super();
        Intrinsics.checkNotNullParameter(playType, "playType");
        this.playType = playType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SetPlayType)) {
                return false;
            } else {
                SetPlayType that = (SetPlayType) other;
                // Compared with ==, that is, by reference.
                return this.playType == that.playType;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the speed's own hashCode, which for an enum constant is identity-based and may
        // differ between process runs.
        return this.playType.hashCode();
    }

    @Override
    public final String toString() {
        return "SetPlayType(playType=" + this.playType + ")";
    }
}
