/*
 * Maps each FilterType constant's ordinal to a case number: Parametric to 1, ButterworthLowPass to
 * 2 and any other constant to 0.
 */
package app.audio.effects;

import app.audio.filters3.FilterType;

// Ordinal lookup table used when switching over FilterType
public abstract class UiEqTypeSwitchMap {
   public static final int[] $SwitchMap$filters$FilterType;

   static {
      int[] mapping = new int[FilterType.values().length];
      try {
         mapping[FilterType.Parametric.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[FilterType.ButterworthLowPass.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$filters$FilterType = mapping;
   }
}
