/*
 * Property reference for PlayerViewState.currentPositionMs: the shared INSTANCE casts the receiver
 * to PlayerViewState and returns the long field boxed as an Object.
 */
package app.editor2;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class CurrentPositionProperty extends PropertyReference2 {
   public static final CurrentPositionProperty INSTANCE = new CurrentPositionProperty();

   @Override
   public final Object get(Object receiver) {
      return ((PlayerViewState)receiver).currentPositionMs;
   }

   public CurrentPositionProperty() {
      super(PlayerViewState.class, "currentPositionMs", "getCurrentPositionMs()J");
   }
}
