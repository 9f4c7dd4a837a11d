/*
 * Player event holding a single play asset id and compared by that id alone. equals needs the same
 * class and id, and hashCode returns the id unchanged through Integer.hashCode, keeping both
 * consistent.
 */
package player2;

import com.google.gson.internal.r_2;

import util.FloatHashUtil;

public final class CompleteEvent extends events.PlayerEvent {
   public final int playAssetId;

   public CompleteEvent(int playAssetId) {
      this.playAssetId = playAssetId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CompleteEvent)) {
         return false;
      } else {
         CompleteEvent event = (CompleteEvent)other;
         return this.playAssetId == event.playAssetId;
      }
   }

   public int hashCode() {
      return Integer.hashCode(this.playAssetId);
   }

   public String toString() {
      return FloatHashUtil.appendAndBuild(new StringBuilder("Complete(playAssetId="), this.playAssetId, ")");
   }
}
