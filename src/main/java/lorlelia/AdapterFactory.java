/*
 * Supplies the lazily built list adapters for LorleLiaWindow: each instance pairs the window with
 * a kind, and when the Kotlin Lazy holder calls invoke, it builds a LorleLiaAdapter whose reorder
 * callback forwards to the window tagged with that list's source location.
 */
package lorlelia;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Kind 0 builds the adapter of the available list, any other kind the adapter of the in-use list
public final class AdapterFactory extends Lambda implements Function0 {
    public final int kind;
    public final LorleLiaWindow window;

    public AdapterFactory(LorleLiaWindow lorleLiaWindow, int i) {
        super(0);
        this.kind = i;
        this.window = lorleLiaWindow;
    }

    /**
     * The listener keeps the window rather than its current handler, so a handler set later
     * through setOnItemsReordered is still the one reached.
     */
    public final LorleLiaAdapter createAdapter() {
        int i = this.kind;
        Function1 function1;
        switch (i) {
            case 0:
                function1 = new AvailableReorderListener(this.window);
                break;
            default:
                function1 = new InUseReorderListener(this.window);
                break;
        }
        return new LorleLiaAdapter(function1);
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call; the kind only matters inside createAdapter. The Lazy
        // holder runs this once and caches the adapter.
        int i = this.kind;
        Object obj;
        switch (i) {
            case 0:
                obj = createAdapter();
                break;
            default:
                obj = createAdapter();
                break;
        }
        return obj;
    }
}
