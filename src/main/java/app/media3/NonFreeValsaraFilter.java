/*
 * Predicate, shared through INSTANCE, that is true for a StoryblocksModel.Valsara that is not free
 * and false for a free one.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class NonFreeValsaraFilter extends Lambda implements Function1 {
    public static final NonFreeValsaraFilter INSTANCE = new NonFreeValsaraFilter();

    public NonFreeValsaraFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        StoryblocksModel.Valsara valsara = (StoryblocksModel.Valsara) obj;
        // A null argument throws here instead of reaching isFree.
        Intrinsics.checkNotNullParameter(valsara, "valsara");
        return Boolean.valueOf(!valsara.isFree());
    }
}
