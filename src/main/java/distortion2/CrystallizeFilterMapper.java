/*
 * Translates each CrystallizeFilterType constant into the CrystalSize constant with the same name,
 * keeping no state, with the untyped map entry point casting and delegating to the static method.
 */
package distortion2;

import app.effects.types.CrystalSize;
import app.function.Mapper;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.distortion.CrystallizeFilterType;

public final class CrystallizeFilterMapper
  implements Mapper
{
  public static CrystalSize mapCrystallizeFilter(CrystallizeFilterType what)
  {
    Intrinsics.checkNotNullParameter(what, "what");
    switch (what)
    {
    // Throws NoWhenBranchMatchedException for any constant without a case below, so new crystal sizes must be added here.
    default: 
      throw new NoWhenBranchMatchedException();
    case BigCrystals: 
      return CrystalSize.BigCrystals;
    case Crystals: 
      return CrystalSize.Crystals;
    case TinyCrystals: 
      break;
    }
    return CrystalSize.TinyCrystals;
  }

  @Override
  public final Object map(Object o)
  {
    // A non-CrystallizeFilterType argument throws ClassCastException; null passes the cast and is
    // then rejected by the null check.
    return mapCrystallizeFilter((CrystallizeFilterType) o);
  }
}
