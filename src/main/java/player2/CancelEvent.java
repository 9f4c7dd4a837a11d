/*
 * Player event holding one play asset id with value equality. Two instances are equal only when
 * their ids match. hashCode is Integer.hashCode of the id, which is the id itself, so equal events
 * hash alike.
 */
package player2;

import com.google.gson.internal.r_2;

import util.FloatHashUtil;

public final class CancelEvent extends events.PlayerEvent {
   public final int playAssetId;

   public CancelEvent(int playAssetId) {
      this.playAssetId = playAssetId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CancelEvent)) {
         return false;
      } else {
         CancelEvent event = (CancelEvent)other;
         return this.playAssetId == event.playAssetId;
      }
   }

   public int hashCode() {
      return Integer.hashCode(this.playAssetId);
   }

   public String toString() {
      return FloatHashUtil.appendAndBuild(new StringBuilder("Cancel(playAssetId="), this.playAssetId, ")");
   }
}
