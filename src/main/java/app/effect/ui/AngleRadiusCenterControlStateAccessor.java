/*
 * Shared property reference to PlayerViewState.angleRadiusCenterControlState; get casts the
 * receiver and returns the field without calling the getter named in the signature.
 */
package app.effect.ui;

import app.player4.PlayerViewState;

public final class AngleRadiusCenterControlStateAccessor extends runtime.PropertyReference2 {
   public static final AngleRadiusCenterControlStateAccessor instance = new AngleRadiusCenterControlStateAccessor();

   public AngleRadiusCenterControlStateAccessor() {
      super(PlayerViewState.class, "angleRadiusCenterControlState", "getAngleRadiusCenterControlState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/AngleRadiusCenterControlState;");
   }

   @Override
   public final Object get(Object receiver) {
      // A null receiver throws NullPointerException on the field read.
      return ((PlayerViewState)receiver).angleRadiusCenterControlState;
   }
}
