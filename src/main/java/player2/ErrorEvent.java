/*
 * Player event pairing a play asset id with a PlayerException, compared by value: equal only when
 * both the id and the exception are equal. The hash is the id times 31 plus the exception's hash,
 * so id 3 gives 93 + error.hashCode(), with int overflow wrapping.
 */
package player2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

public final class ErrorEvent extends events.PlayerEvent {
   public final int playAssetId;
   public final PlayerException error;

   public ErrorEvent(int playAssetId, PlayerException error) {
      super();
      // Rejecting a null error here lets hashCode call error.hashCode() without a guard.
      Intrinsics.checkNotNullParameter(error, "error");
      this.playAssetId = playAssetId;
      this.error = error;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErrorEvent)) {
         return false;
      } else {
         ErrorEvent event = (ErrorEvent)other;
         if (this.playAssetId != event.playAssetId) {
            return false;
         } else if (!Intrinsics.areEqual(this.error, event.error)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      int result = Integer.hashCode(this.playAssetId);
      result = (result * 31) + this.error.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "Error(playAssetId=" + this.playAssetId + ", error=" + this.error + ")";
   }
}
