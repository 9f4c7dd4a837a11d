/*
 * Converts a LensFilterType into the RefractionType constant with the same name; the static method
 * holds the switch and map is a casting wrapper, with no shared state.
 */
package distortion2;

import app.effects.types.RefractionType;
import app.function.Mapper;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.distortion.LensFilterType;

public final class LensFilterMapper
  implements Mapper
{
  public static RefractionType mapLensFilter(LensFilterType what)
  {
    Intrinsics.checkNotNullParameter(what, "what");
    switch (what)
    {
    // Any LensFilterType without a case below throws NoWhenBranchMatchedException instead of being given a default.
    default: 
      throw new NoWhenBranchMatchedException();
    case TorusLens: 
      return RefractionType.TorusLens;
    case Telescope: 
      return RefractionType.Telescope;
    case Refraction: 
      // Refraction breaks out and is returned after the switch.
      break;
    }
    return RefractionType.Refraction;
  }

  @Override
  public final Object map(Object o)
  {
    // Null survives this cast and is then rejected by the null check.
    return mapLensFilter((LensFilterType) o);
  }
}
