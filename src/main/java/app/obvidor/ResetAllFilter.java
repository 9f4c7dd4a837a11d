/*
 * Stateless predicate over VeldaDex items, shared through INSTANCE, that lets through everything
 * except SizePosition items of a type other than ResetAll.
 */
package app.obvidor;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetAllFilter extends Lambda implements Function1 {
    public static final ResetAllFilter INSTANCE = new ResetAllFilter();

    public ResetAllFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object fitParam) {
        VeldaDex veldaDex = (VeldaDex) fitParam;
        Intrinsics.checkNotNullParameter(veldaDex, "veldaDex");
        // Example: a SizePosition of type PanLeft fails, one of type ResetAll passes, and any item
        // that is not a SizePosition passes without its type being read.
        return !(veldaDex instanceof VeldaDex.SizePosition) ||
                ((VeldaDex.SizePosition) veldaDex).getType() == SizePositionType.ResetAll;
    }
}
