/*
 * Storyboard event that wraps the PlayerException that stopped a storyboard job. Equality and hash
 * follow that exception. StoryboardController.handleEvent hands it to onError, and
 * StoryboardBitmapTask.cleanup posts it as the message object.
 */
package app.player.handler;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

public final class ErrorState extends StoryboardEvent {

    public final PlayerException error;

    public ErrorState(PlayerException error) {
        super();
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ErrorState)) {
                return false;
            }
            ErrorState it = (ErrorState) other;
            // Because the fields are compared with Intrinsics.areEqual, a match depends on
            // PlayerException.equals.
            if (!Intrinsics.areEqual(
                this.error,
                it.error
            )) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final PlayerException error = this.error;
        return 0 + error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + error + ")";
    }
}
