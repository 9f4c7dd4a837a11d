/*
 * A MediaState carrying a PlayerException, which the constructor rejects when null. equals,
 * hashCode and toString all defer to that exception, so two Error states match exactly when their
 * exceptions are equal.
 */
package app.editor.state;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

/**
 * PlayerException
 * @property error PlayerException
 * */
public final class Error extends MediaState {
    public final PlayerException error;

    public Error(PlayerException playerException) {
        Intrinsics.checkNotNullParameter(playerException, "error");
        this.error = playerException;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Error)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((Error)obj).error);
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
