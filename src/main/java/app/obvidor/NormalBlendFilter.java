/*
 * Stateless predicate over VeldaDex items, shared through INSTANCE, that lets through everything
 * except Blending items of a non-Normal type.
 */
package app.obvidor;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NormalBlendFilter extends Lambda implements Function1 {
    public static final NormalBlendFilter INSTANCE = new NormalBlendFilter();

    public NormalBlendFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object fitParam) {
        VeldaDex veldaDex = (VeldaDex) fitParam;
        Intrinsics.checkNotNullParameter(veldaDex, "veldaDex");
        // Only Blending items are tested. A Blending of type Normal passes, a Blending of any
        // other type fails, and every non-Blending item passes.
        return !(veldaDex instanceof VeldaDex.Blending) ||
            ((VeldaDex.Blending) veldaDex).getType() == BlendModeType.Normal;
    }
}
