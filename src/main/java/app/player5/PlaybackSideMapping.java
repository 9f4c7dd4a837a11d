package app.player5;

import ui.touch.SeekDirection;

// Maps Side constants to the case numbers used by switch statements over them.
public abstract class PlaybackSideMapping {
   /**
    * Index is a Side ordinal; value 1 is Left, 2 is Right, and 0 is any other constant.
    */
   public static final int[] $SwitchMap$ui$touch$Side;

   static {
      int[] mapping = new int[SeekDirection.values().length];
      // NoSuchFieldError is swallowed so a missing constant only leaves its slot at 0.
      try {
         mapping[SeekDirection.Left.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[SeekDirection.Right.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$ui$touch$Side = mapping;
   }
}
