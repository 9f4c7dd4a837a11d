/*
 * Player event that carries a PlayerException. Equality and hashing are taken from that exception
 * alone.
 */
package luma.player;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import events.PlayerEvent;

public final class ErrorEvent extends PlayerEvent {
    public final PlayerException exception;

    public ErrorEvent(PlayerException playerException) {
        this.exception = playerException;
    }

    @Override
    public final boolean equals(Object n) {
        if (this == n) {
            return true;
        }
        if (!(n instanceof ErrorEvent)) {
            return false;
        }
        final ErrorEvent controller = (ErrorEvent)n;
        return Intrinsics.areEqual(this.exception, controller.exception);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on the exception, so this throws NullPointerException when the
        // exception is null, although equals accepts null.
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.exception + ")";
    }
}
