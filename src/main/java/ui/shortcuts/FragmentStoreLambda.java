/*
 * Returns the dialog's ViewModelProvider.Factory whenever this zero-argument function object is
 * invoked. invoke() dispatches on index to factory(), and factory() reads getViewModelFactory()
 * from the stored ShortcutsInfoDialog. Every index value, unknown ones included, takes the same
 * path, so the result never depends on index.
 */
package ui.shortcuts;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreLambda extends Lambda implements Function0 {
    /**
     * Selector fixed at construction; no branch of factory() or invoke() gives a different result
     * for it.
     */
    public final int index;
    public final ShortcutsInfoDialog fragment;

    public FragmentStoreLambda(ShortcutsInfoDialog shortcutsInfoDialog, int index) {
        super(0);
        this.index = index;
        this.fragment = shortcutsInfoDialog;
    }

    /**
     * Asks the dialog on every call; nothing is cached in this object.
     */
    public final ViewModelProvider.Factory factory() {
        switch (this.index) {
            case 0:
                return fragment.getViewModelFactory();
            case 1:
                return fragment.getViewModelFactory();
            case 2:
                return fragment.getViewModelFactory();
            case 3:
                return fragment.getViewModelFactory();
            case 4:
                return fragment.getViewModelFactory();
            case 5:
                return fragment.getViewModelFactory();
            default:
                return fragment.getViewModelFactory();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return factory();
            case 1:
                return factory();
            case 2:
                return factory();
            case 3:
                return factory();
            case 4:
                return factory();
            case 5:
                return factory();
            default:
                return factory();
        }
    }
}
