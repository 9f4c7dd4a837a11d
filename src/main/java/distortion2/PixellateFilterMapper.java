/*
 * Converts PixellateFilterType constants into the PixellateType constants with matching names; the
 * stateless static method holds the switch and map casts and delegates to it.
 */
package distortion2;

import app.effects.types.PixellateType;
import app.function.Mapper;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.distortion.PixellateFilterType;

public final class PixellateFilterMapper
  implements Mapper
{
  public static PixellateType mapPixellateFilter(PixellateFilterType what)
  {
    // Throws for null before the switch, naming the parameter in the exception.
    Intrinsics.checkNotNullParameter(what, "what");
    switch (what)
    {
    // Any constant without a case below throws NoWhenBranchMatchedException, so new pixellate levels must be added here.
    default: 
      throw new NoWhenBranchMatchedException();
    case Pixellate3: 
      return PixellateType.Pixellate3;
    case Pixellate2: 
      return PixellateType.Pixellate2;
    case Pixellate1: 
      break;
    }
    return PixellateType.Pixellate1;
  }

  @Override
  public final Object map(Object o)
  {
    // A wrong argument type throws ClassCastException at this cast.
    return mapPixellateFilter((PixellateFilterType) o);
  }
}
