/*
 * Reorder callback for the available list: it receives the reordered source items from
 * LorleLiaAdapter.dispatchReorder and passes them, tagged as SourceLocation.Available, to the
 * window's current onItemsReordered handler.
 */
package lorlelia;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.SourceLocation;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class AvailableReorderListener extends Lambda implements Function1 {

    public final LorleLiaWindow window;

    public AvailableReorderListener(LorleLiaWindow lorleLiaWindow) {
        super(1);
        this.window = lorleLiaWindow;
    }

    @Override
    public final Object invoke(Object list) {
        list = (List) list;
        Intrinsics.checkNotNullParameter(list, "it");
        // The handler is read at each call, so replacing it on the window takes effect without
        // rebuilding the adapter.
        this.window.getOnItemsReordered().invoke(list, SourceLocation.Available.INSTANCE);
        return Unit.INSTANCE;
    }
}
