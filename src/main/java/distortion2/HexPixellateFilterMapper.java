/*
 * Maps HexPixellateFilterType constants one-to-one onto same-named HexPixType constants; the
 * static method does the work and map is an untyped wrapper around it.
 */
package distortion2;

import app.effects.types.HexPixType;
import app.function.Mapper;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.distortion.HexPixellateFilterType;

public final class HexPixellateFilterMapper
  implements Mapper
{
  public static HexPixType mapHexPixellateFilter(HexPixellateFilterType what)
  {
    // Null fails here with an exception naming the parameter, before the switch could dereference
    // it.
    Intrinsics.checkNotNullParameter(what, "what");
    switch (what)
    {
    // A HexPixellateFilterType constant with no case below throws NoWhenBranchMatchedException.
    default: 
      throw new NoWhenBranchMatchedException();
    case HexPix3: 
      return HexPixType.HexPix3;
    case HexPix2: 
      return HexPixType.HexPix2;
    case HexPix1: 
      // HexPix1 breaks out to the trailing return.
      break;
    }
    return HexPixType.HexPix1;
  }

  @Override
  public final Object map(Object o)
  {
    return mapHexPixellateFilter((HexPixellateFilterType) o);
  }
}
