package app.playback4;

import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import coroutines.CoroutineUtils;

/**
 * Event wrapping a PlayerException; two errors are equal when their exceptions are equal.
 */
public final class PlayerError extends CoroutineUtils {
    public final PlayerException exception;

    public PlayerError(PlayerException playerException) {
        super();
        // A null exception is rejected here, which keeps hashCode free of null checks.
        com.google.gson.internal.r_2.m(playerException, "error");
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
        return com.google.gson.internal.r_2.e(this.exception, ((PlayerError) obj).exception);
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
