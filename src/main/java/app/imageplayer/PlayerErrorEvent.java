/*
 * Carries a PlayerException that ImagePlayerManager.handleEvent passes to its errorCallback;
 * equality, hashing and toString all derive from that single field.
 */
package app.imageplayer;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import events.PlayerEvent;

public final class PlayerErrorEvent extends PlayerEvent {
    public final PlayerException error;

    public PlayerErrorEvent(PlayerException error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayerErrorEvent)) {
            return false;
        }
        PlayerErrorEvent other = (PlayerErrorEvent) o;
        // Intrinsics.areEqual also treats two null errors as equal.
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares only error.
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + error + ")";
    }
}
