package app.obvidor;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Predicate that is true when no asset's start effect has the same runtime class as the given
 * VeldaDex.
 */
public final class FitClassNotUsedFilter extends Lambda implements Function1 {
    public final VeldaDexViewModel viewModel;

    public FitClassNotUsedFilter(VeldaDexViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object fitParam) {
        VeldaDex veldaDex = (VeldaDex) fitParam;
        Intrinsics.checkNotNullParameter(veldaDex, "veldaDex");
        Iterable assets = this.viewModel.getTransformation().getAssets();
        Collection fitClassList = new ArrayList(CollectionsKt.collectionSizeOrDefault(assets, 10));
        for (Iterator iterator = assets.iterator(); iterator.hasNext(); ) {
            // Only the class is compared, so two fits of one subtype count as used even if their
            // values differ.
            fitClassList.add(((VeldaDexAsset) iterator.next()).getStartEffect().getClass());
        }
        Class clazz = veldaDex.getClass();
        // With no assets the list is empty and every veldaDex passes.
        return !fitClassList.contains(clazz);
    }
}
