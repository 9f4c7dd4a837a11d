/*
 * Property reference to the amountCenterControlState field of PlayerViewState, with one shared
 * instance; the base class receives the owner class, the property name and the getter signature.
 */
package app.effect.ui;

import app.player4.PlayerViewState;

public final class AmountCenterControlStateAccessor extends runtime.PropertyReference2 {
   public static final AmountCenterControlStateAccessor instance = new AmountCenterControlStateAccessor();

   public AmountCenterControlStateAccessor() {
      super(PlayerViewState.class, "amountCenterControlState", "getAmountCenterControlState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/AmountCenterControlState;");
   }

   @Override
   public final Object get(Object receiver) {
      // Reads the field directly; a receiver that is not a PlayerViewState throws
      // ClassCastException.
      return ((PlayerViewState)receiver).amountCenterControlState;
   }
}
