/*
 * Player state that carries a PlayerException and is compared, hashed and printed through that
 * error.
 */
package app.player.state;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

public final class ErrorState extends com.bumptech.glide.c_2 {

    public final PlayerException error;

    public ErrorState(PlayerException error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ErrorState)) {
            return false;
        } else {
            ErrorState other = (ErrorState) o;
            // areEqual accepts null on either side, so two states whose errors are both null are
            // equal.
            if (!Intrinsics.areEqual(this.error, other.error)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences error directly, so a null error throws
        // NullPointerException here.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }

}
