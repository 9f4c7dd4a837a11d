/*
 * Final state carrying the PlayerException that stopped a thumbnail job; equality, hashing and
 * toString follow that exception.
 */
package app.player.dispatch;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

public final class ErrorState extends ThumbsState {

  /**
   * Built by ThumbsGrabber.run, either from a thrown PlayerException or from an UnspecifiedError
   * wrapping another exception's message.
   */
  public final PlayerException error;

  public ErrorState(PlayerException error) {
    this.error = error;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ErrorState)) {
      return false;
    }
    ErrorState error = (ErrorState) other;

    return Intrinsics.areEqual(this.error, error.error);
  }

  @Override
  public int hashCode() {
    return error.hashCode();
  }

  @Override
  public String toString() {
    return "Error(error=" + error + ")";
  }
}
