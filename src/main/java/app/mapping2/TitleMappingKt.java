/*
 * Converts a cached title into a title model by copying its fields across in order.
 */
package app.mapping2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.model.title.CachedTitle;
import com.pelnodor.luma.domain.entity.title.TitleModel;

public final class TitleMappingKt {
   public static final TitleModel toTitleModel(CachedTitle what) {
      Intrinsics.checkNotNullParameter(what, "what");
      // The last three model arguments are always false, null and false, whatever the cached title
      // holds.
      return new TitleModel(what.getId(), what.getName(), what.getTitleLayers(), what.isCustom(), what.getFileName(), what.getNotes(), what.getColorTag(), false, null, false);
   }
}
