package app.media3;

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton that is true for storyblocks that are not free; casting a non-Valsara
 * argument throws.
 */
public final class NonFreeValsaraPredicate extends Lambda implements Function1 {
    public static final NonFreeValsaraPredicate INSTANCE = new NonFreeValsaraPredicate();

    @Override
    public final Object invoke(Object obj) {
        StoryblocksModel.Valsara valsara = (StoryblocksModel.Valsara) obj;
        return Boolean.valueOf(!valsara.isFree());
    }

    public NonFreeValsaraPredicate() {
        super(1);
    }
}
