/*
 * Error state wrapping a non-null PlayerException. WaveformLoader hands that error to its error
 * callback, and equality, hashing and toString all delegate to it.
 */
package app.waveform;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

public final class Failed extends HelpAndSettingsState {
    public final PlayerException error;

    public Failed(PlayerException error) {
        // Null is rejected here, which lets hashCode call error.hashCode() without a check.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, ((Failed) obj).error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
