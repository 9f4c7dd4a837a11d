/*
 * Translates each LightTunnelFilterType constant into the same-named LightType constant; map casts
 * an Object and delegates to mapLightTunnelFilter, so both entry points agree.
 */
package distortion2;

import app.effects.types.LightType;
import app.function.Mapper;
import kotlin.NoWhenBranchMatchedException;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.distortion.LightTunnelFilterType;

public final class LightTunnelFilterMapper
  implements Mapper
{
  public static LightType mapLightTunnelFilter(LightTunnelFilterType what)
  {
    // Fails fast on null with an exception naming the parameter.
    Intrinsics.checkNotNullParameter(what, "what");
    switch (what)
    {
    // A constant with no case below throws NoWhenBranchMatchedException, so new light variants must be added here.
    default: 
      throw new NoWhenBranchMatchedException();
    case LightRays: 
      return LightType.LightRays;
    case LightTunnel: 
      return LightType.LightTunnel;
    case EdgeRays: 
      // EdgeRays reaches the return after the switch.
      break;
    }
    return LightType.EdgeRays;
  }

  @Override
  public final Object map(Object o)
  {
    return mapLightTunnelFilter((LightTunnelFilterType) o);
  }
}
