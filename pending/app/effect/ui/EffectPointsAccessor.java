package app.effect.ui;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference2;

/**
 * Property reference reading effectPoints from a PlayerViewState, shared through the single static
 * instance.
 */
public final class EffectPointsAccessor extends PropertyReference2 {
   public static final EffectPointsAccessor instance = new EffectPointsAccessor();

   public EffectPointsAccessor() {
      super(PlayerViewState.class, "effectPoints", "getEffectPoints()Lcom/pelnodor/luma/ui/model/EffectPoints;");
   }

   @Override
   public final Object get(Object receiver) {
      return ((PlayerViewState)receiver).effectPoints;
   }
}
