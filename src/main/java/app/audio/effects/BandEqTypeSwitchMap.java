/*
 * Maps each BandEQType constant's ordinal to a case number: Parametric to 1, ButterworthLowPass to
 * 2 and any other constant to 0.
 */
package app.audio.effects;

import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQType;

// Ordinal lookup table used when switching over BandEQType
public abstract class BandEqTypeSwitchMap {
   public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$filters$audio$model$BandEQType;

   static {
      int[] mapping = new int[BandEQType.values().length];
      try {
         mapping[BandEQType.Parametric.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[BandEQType.ButterworthLowPass.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$pelnodor$luma$domain$entity$filters$audio$model$BandEQType = mapping;
   }
}
