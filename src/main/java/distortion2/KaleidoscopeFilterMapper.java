/*
 * Maps the six KaleidoscopeFilterType cases handled here onto same-named MirrorType constants; map
 * casts its Object argument and calls the static method, so both routes give identical results.
 */
package distortion2;

import app.effects.types.MirrorType;
import app.function.Mapper;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.distortion.KaleidoscopeFilterType;

public final class KaleidoscopeFilterMapper
  implements Mapper
{
  public static MirrorType mapKaleidoscopeFilter(KaleidoscopeFilterType what)
  {
    // A null argument is rejected here with an exception naming the parameter.
    Intrinsics.checkNotNullParameter(what, "what");
    switch (what)
    {
    // Throws NoWhenBranchMatchedException for any constant not matched below, so each new kaleidoscope variant needs its
    // own case.
    default: 
      throw new NoWhenBranchMatchedException();
    case Kaleidoscope4: 
      return MirrorType.Kaleidoscope4;
    case Kaleidoscope3: 
      return MirrorType.Kaleidoscope3;
    case Kaleidoscope2: 
      return MirrorType.Kaleidoscope2;
    case Kaleidoscope1: 
      return MirrorType.Kaleidoscope1;
    case Reflection: 
      return MirrorType.Reflection;
    case Mirror: 
      // Mirror exits the switch to the return below.
      break;
    }
    return MirrorType.Mirror;
  }

  @Override
  public final Object map(Object o)
  {
    // An argument of another type throws ClassCastException at this cast.
    return mapKaleidoscopeFilter((KaleidoscopeFilterType) o);
  }
}
