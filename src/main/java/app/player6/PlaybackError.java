/*
 * Value object wrapping one PlayerException as a ListFactory subtype. Equality and hash follow the
 * wrapped exception, and toString prints it as Error(error=...).
 */
package app.player6;

import app.media2.ListFactory;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

public final class PlaybackError extends ListFactory {

    public final PlayerException error;

    public PlaybackError(PlayerException error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaybackError)) {
            return false;
        }
        PlaybackError other = (PlaybackError) o;
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null error, whereas equals accepts nulls through Intrinsics.areEqual.
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + error + ")";
    }
}
