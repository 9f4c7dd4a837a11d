/*
 * Reorder callback for the in-use list: it receives the reordered source items from
 * LorleLiaAdapter.dispatchReorder and passes them, tagged as SourceLocation.InUse, to the window's
 * current onItemsReordered handler.
 */
package lorlelia;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.SourceLocation;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class InUseReorderListener extends Lambda implements Function1 {

    public final LorleLiaWindow window;

    public InUseReorderListener(LorleLiaWindow lorleLiaWindow) {
        super(1);
        this.window = lorleLiaWindow;
    }

    @Override
    public final Object invoke(Object list) {
        list = (List) list;
        Intrinsics.checkNotNullParameter(list, "it");
        // The handler is fetched on each call, so setting a new one on the window reaches adapters
        // that already exist.
        this.window.getOnItemsReordered().invoke(list, SourceLocation.InUse.INSTANCE);
        return Unit.INSTANCE;
    }
}
