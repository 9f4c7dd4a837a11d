/*
 * Converts a BumpFilterType into the DistortType constant of the same name; map casts its Object
 * argument and delegates to mapBumpFilter, holding no state.
 */
package distortion2;

import app.effects.types.DistortType;
import app.function.Mapper;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.distortion.BumpFilterType;

public final class BumpFilterMapper
  implements Mapper
{
  public static DistortType mapBumpFilter(BumpFilterType what)
  {
    // Rejects null up front with an exception naming the parameter.
    Intrinsics.checkNotNullParameter(what, "what");
    switch (what)
    {
    // An unlisted BumpFilterType constant throws NoWhenBranchMatchedException instead of falling back to a default type.
    default: 
      throw new NoWhenBranchMatchedException();
    case Wide: 
      return DistortType.Wide;
    case Tail: 
      return DistortType.Tail;
    case Distort: 
      // Distort leaves the switch and reaches the final return.
      break;
    }
    return DistortType.Distort;
  }

  @Override
  public final Object map(Object o)
  {
    return mapBumpFilter((BumpFilterType) o);
  }
}
