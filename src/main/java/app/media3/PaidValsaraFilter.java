/*
 * Predicate over StoryblocksModel.Valsara items that returns true for items that are not free; the
 * shared instance holds no state, and a null argument fails the not-null check.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PaidValsaraFilter extends Lambda implements Function1 {
    public static final PaidValsaraFilter instance = new PaidValsaraFilter();

    public PaidValsaraFilter() {
        super(1);
    }

    public final Object invoke(Object obj) {
        StoryblocksModel.Valsara valsara = (StoryblocksModel.Valsara) obj;
        Intrinsics.checkNotNullParameter(valsara, "valsara");
        return !valsara.isFree();
    }
}
