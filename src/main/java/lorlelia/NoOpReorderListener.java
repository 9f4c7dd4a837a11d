/*
 * Default onItemsReordered handler for LorleLiaWindow: it accepts the reordered list and a source
 * location and does nothing with them.
 */
package lorlelia;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.SourceLocation;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class NoOpReorderListener extends Lambda implements Function2 {
    /**
     * One shared instance, created when the class loads; it holds no state, so sharing it is
     * harmless.
     */
    public static final NoOpReorderListener INSTANCE;

    static {
        INSTANCE = new NoOpReorderListener();
    }

    public NoOpReorderListener() {
        super(2);
    }

    @Override
    public final Object invoke(Object list, Object sourceLocation) {
        list = (List) list;
        sourceLocation = (SourceLocation) sourceLocation;
        // Both arguments must still be non-null, or Kotlin's parameter check throws before Unit is
        // returned.
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(sourceLocation, "<anonymous parameter 1>");
        return Unit.INSTANCE;
    }
}
