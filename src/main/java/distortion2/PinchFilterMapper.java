/*
 * Turns a PinchFilterType into the same-named PinchType constant; the static method does the
 * mapping and map casts an Object and forwards to it.
 */
package distortion2;

import app.effects.types.PinchType;
import app.function.Mapper;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.distortion.PinchFilterType;

public final class PinchFilterMapper
  implements Mapper
{
  public static PinchType mapPinchFilter(PinchFilterType what)
  {
    // Null is rejected here with an exception naming the parameter.
    Intrinsics.checkNotNullParameter(what, "what");
    switch (what)
    {
    // A PinchFilterType constant missing from the cases below throws NoWhenBranchMatchedException.
    default: 
      throw new NoWhenBranchMatchedException();
    case Butterfly: 
      return PinchType.Butterfly;
    case SmallPinch: 
      return PinchType.SmallPinch;
    case BigPinch: 
      // BigPinch falls out of the switch to the return below.
      break;
    }
    return PinchType.BigPinch;
  }

  @Override
  public final Object map(Object o)
  {
    return mapPinchFilter((PinchFilterType) o);
  }
}
