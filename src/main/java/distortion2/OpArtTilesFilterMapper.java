/*
 * Maps OpArtTilesFilterType constants onto the OpArtType constants of the same name via a static
 * switch, with map as an untyped wrapper that casts and delegates.
 */
package distortion2;

import app.effects.types.OpArtType;
import app.function.Mapper;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.distortion.OpArtTilesFilterType;

public final class OpArtTilesFilterMapper
  implements Mapper
{
  public static OpArtType mapOpArtTilesFilter(OpArtTilesFilterType what)
  {
    Intrinsics.checkNotNullParameter(what, "what");
    switch (what)
    {
    // Any OpArtTilesFilterType constant not listed throws NoWhenBranchMatchedException, so a new constant needs its own
    // case.
    default: 
      throw new NoWhenBranchMatchedException();
    case GlassDistort: 
      return OpArtType.GlassDistort;
    case Angles: 
      return OpArtType.Angles;
    case OpArt: 
      // OpArt breaks out to the final return.
      break;
    }
    return OpArtType.OpArt;
  }

  @Override
  public final Object map(Object o)
  {
    // Passing anything other than an OpArtTilesFilterType throws ClassCastException here.
    return mapOpArtTilesFilter((OpArtTilesFilterType) o);
  }
}
