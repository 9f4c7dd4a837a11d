/*
 * Converts a LumaKeyFilterType into the LumaKeyType constant of the same name, dark to dark and
 * light to light, and exposes this through the Mapper interface.
 */
package filtermapping;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;
import app.function.Mapper;
import app.keying.LumaKeyType;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.key.LumaKeyFilterType;

public final class LumaKeyTypeMapper implements Mapper {
   public static final LumaKeyType toLumaKeyType(LumaKeyFilterType what) {
      // A null argument throws NullPointerException here.
      Intrinsics.checkNotNullParameter(what, "what");
      LumaKeyType type;
      switch (what) {
         case DarkLumaKey:
            type = LumaKeyType.DarkLumaKey;
            break;
         case LightLumaKey:
            type = LumaKeyType.LightLumaKey;
            break;
         // Any constant other than the two listed throws NoWhenBranchMatchedException.
         default:
            throw new NoWhenBranchMatchedException();
      }

      return type;
   }

   @Override
   public final Object apply(Object value) {
      return toLumaKeyType((LumaKeyFilterType)value);
   }
}
