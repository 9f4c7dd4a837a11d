/*
 * Property reference for PlayerViewState.redoStackSize: the shared INSTANCE casts the receiver to
 * PlayerViewState and returns the int field boxed.
 */
package app.editor2;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class RedoStackSizeProperty extends PropertyReference2 {
   public static final RedoStackSizeProperty INSTANCE = new RedoStackSizeProperty();

   @Override
   public final Object get(Object receiver) {
      return ((PlayerViewState)receiver).redoStackSize;
   }

   public RedoStackSizeProperty() {
      super(PlayerViewState.class, "redoStackSize", "getRedoStackSize()I");
   }
}
