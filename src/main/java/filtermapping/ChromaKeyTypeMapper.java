/*
 * Converts a ChromaKeyFilterType into the ChromaKeyType constant of the same name, one to one for
 * the four keys listed, and exposes this through the generic Mapper interface.
 */
package filtermapping;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;
import app.function.Mapper;
import app.keying.ChromaKeyType;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.key.ChromaKeyFilterType;

public final class ChromaKeyTypeMapper implements Mapper {
   public static final ChromaKeyType toChromaKeyType(ChromaKeyFilterType what) {
      // A null argument throws NullPointerException here, before the switch.
      Intrinsics.checkNotNullParameter(what, "what");
      ChromaKeyType type;
      switch (what) {
         case GreenScreenKey:
            type = ChromaKeyType.GreenScreenKey;
            break;
         case BlueScreenKey:
            type = ChromaKeyType.BlueScreenKey;
            break;
         case OceanKey:
            type = ChromaKeyType.OceanKey;
            break;
         case BlueSkyKey:
            type = ChromaKeyType.BlueSkyKey;
            break;
         // Any input constant not listed above throws NoWhenBranchMatchedException instead of
         // returning null.
         default:
            throw new NoWhenBranchMatchedException();
      }

      return type;
   }

   @Override
   public final Object apply(Object value) {
      // The input must be a ChromaKeyFilterType, or the cast throws ClassCastException.
      return toChromaKeyType((ChromaKeyFilterType)value);
   }
}
