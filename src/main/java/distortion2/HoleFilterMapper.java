/*
 * Turns a HoleFilterType into the HoleSize constant of the same name through a static switch,
 * which map wraps for callers holding only an Object.
 */
package distortion2;

import app.effects.types.HoleSize;
import app.function.Mapper;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.distortion.HoleFilterType;

public final class HoleFilterMapper
  implements Mapper
{
  public static HoleSize mapHoleFilter(HoleFilterType what)
  {
    Intrinsics.checkNotNullParameter(what, "what");
    switch (what)
    {
    // Unmatched HoleFilterType constants throw NoWhenBranchMatchedException, so a new size needs a case here too.
    default: 
      throw new NoWhenBranchMatchedException();
    case BigHole: 
      return HoleSize.BigHole;
    case Hole: 
      return HoleSize.Hole;
    case SmallHole: 
      // SmallHole breaks out and is returned after the switch, giving the same result as a direct
      // return.
      break;
    }
    return HoleSize.SmallHole;
  }

  @Override
  public final Object map(Object o)
  {
    return mapHoleFilter((HoleFilterType) o);
  }
}
