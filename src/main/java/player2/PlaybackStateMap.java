/*
 * Maps PlaybackState ordinals to case numbers: Play gets 1, while Seek and Pause keep the default
 * 0.
 */
package player2;

public abstract class PlaybackStateMap {
   public static final int[] $SwitchMap$player2$PlaybackState;

   static {
      int[] mapping = new int[PlaybackState.values().length];
      try {
         mapping[PlaybackState.Play.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$player2$PlaybackState = mapping;
   }
}
