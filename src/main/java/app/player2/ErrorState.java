/*
 * Event carrying the PlayerException that ended recording or encoding. Equality, hash and text all
 * come from that exception, so two ErrorStates with equal errors compare equal.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.dynamite.EncoderEvent;

public final class ErrorState extends EncoderEvent {
    public final PlayerException error;

    public ErrorState(PlayerException error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ErrorState
                && Intrinsics.areEqual(this.error, ((ErrorState) other).error);
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Error(error=" + this.error + ')';
    }
}
