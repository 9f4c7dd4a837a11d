/*
 * Maps each TwirlFilterType constant onto the TwistType constant of the same name; map casts an
 * Object argument and delegates to mapTwirlFilter, keeping no state.
 */
package distortion2;

import app.effects.types.TwistType;
import app.function.Mapper;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.distortion.TwirlFilterType;

public final class TwirlFilterMapper
  implements Mapper
{
  public static TwistType mapTwirlFilter(TwirlFilterType what)
  {
    // A null argument throws here with an exception naming the parameter.
    Intrinsics.checkNotNullParameter(what, "what");
    switch (what)
    {
    // Any TwirlFilterType constant without a case below throws NoWhenBranchMatchedException, so new variants need a case
    // here.
    default: 
      throw new NoWhenBranchMatchedException();
    case BigTwist: 
      return TwistType.BigTwist;
    case Twirl: 
      return TwistType.Twirl;
    case Twist: 
      // Twist exits the switch to the final return.
      break;
    }
    return TwistType.Twist;
  }

  @Override
  public final Object map(Object o)
  {
    return mapTwirlFilter((TwirlFilterType) o);
  }
}
