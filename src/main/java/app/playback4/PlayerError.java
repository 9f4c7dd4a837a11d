/*
 * Wraps a non-null PlayerException as an event for AudioPlayer.handleEvent. There,
 * AudioContentNotFoundError ends the session, while other errors send the player back to Idle.
 * Equality, hash and text all follow the wrapped exception, so two wrappers of equal exceptions
 * compare equal.
 */
package app.playback4;

import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import coroutines.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerError extends CoroutineUtils {
    public final PlayerException exception;

    public PlayerError(PlayerException playerException) {
        super();
        Intrinsics.checkNotNullParameter(playerException, "error");
        this.exception = playerException;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerError)) {
            return false;
        }
        return Intrinsics.areEqual(this.exception, ((PlayerError) obj).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.exception + ")";
    }
}
