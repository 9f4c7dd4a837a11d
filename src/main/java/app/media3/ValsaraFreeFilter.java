/*
 * Singleton predicate over StoryblocksModel.Valsara items that answers true exactly when isFree()
 * returns false.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValsaraFreeFilter extends Lambda implements Function1 {
    public static final ValsaraFreeFilter INSTANCE = new ValsaraFreeFilter();

    public ValsaraFreeFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a Valsara throws a ClassCastException instead of returning
        // false.
        StoryblocksModel.Valsara valsara = (StoryblocksModel.Valsara) obj;
        return !valsara.isFree();
    }
}
