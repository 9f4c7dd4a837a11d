package distortion2;

import app.effects.types.BumpSize;
import app.function.Mapper;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.distortion.BulgeFilterType;

/**
 * Translates the domain bulge choice into the effect-side BumpSize, one constant for one constant
 * by name.
 */
public final class BulgeFilterMapper
  implements Mapper
{
  public static BumpSize mapBulgeFilter(BulgeFilterType what)
  {
    Intrinsics.checkNotNullParameter(what, "what");
    switch (what)
    {
      // Any BulgeFilterType constant not listed below ends here and throws NoWhenBranchMatchedException, so a newly added
      // constant needs its own case.
      default: 
        throw new NoWhenBranchMatchedException();
      case BigBump: 
        return BumpSize.BigBump;
      case Bump: 
        return BumpSize.Bump;
      case SmallBump: 
        break;
      }
    return BumpSize.SmallBump;
  }

  @Override
  public final Object map(Object o)
  {
    // Input of any other type fails the cast with ClassCastException.
    return mapBulgeFilter((BulgeFilterType) o);
  }
}
