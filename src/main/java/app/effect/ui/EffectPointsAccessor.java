/*
 * Shared property reference that reads effectPoints from a PlayerViewState by casting the receiver
 * and accessing the field directly.
 */
package app.effect.ui;

import app.player4.PlayerViewState;

public final class EffectPointsAccessor extends runtime.PropertyReference2 {
   public static final EffectPointsAccessor instance = new EffectPointsAccessor();

   public EffectPointsAccessor() {
      super(PlayerViewState.class, "effectPoints", "getEffectPoints()Lcom/pelnodor/luma/ui/model/EffectPoints;");
   }

   @Override
   public final Object get(Object receiver) {
      return ((PlayerViewState)receiver).effectPoints;
   }
}
