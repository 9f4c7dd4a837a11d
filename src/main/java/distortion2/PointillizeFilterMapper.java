/*
 * Translates each PointillizeFilterType constant into the PointillizeType constant of the same
 * name, reachable either statically or through map, which casts its Object argument first.
 */
package distortion2;

import app.effects.types.PointillizeType;
import app.function.Mapper;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.distortion.PointillizeFilterType;

public final class PointillizeFilterMapper
  implements Mapper
{
  public static PointillizeType mapPointillizeFilter(PointillizeFilterType what)
  {
    // Rejects null with an exception naming the parameter, before the switch is reached.
    Intrinsics.checkNotNullParameter(what, "what");
    switch (what)
    {
    // An unlisted PointillizeFilterType constant throws NoWhenBranchMatchedException instead of mapping to a default.
    default: 
      throw new NoWhenBranchMatchedException();
    case Screen: 
      return PointillizeType.Screen;
    case Seurat: 
      return PointillizeType.Seurat;
    case Pointillize: 
      // Pointillize breaks out and is returned after the switch.
      break;
    }
    return PointillizeType.Pointillize;
  }

  @Override
  public final Object map(Object o)
  {
    return mapPointillizeFilter((PointillizeFilterType) o);
  }
}
