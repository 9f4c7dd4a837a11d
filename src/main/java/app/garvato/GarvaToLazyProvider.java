/*
 * Zero-argument Kotlin function bound to GarvaToFragment, whose variant picks what invoke
 * produces. Variant 1 builds a ClipboardWindow wired to the fragment. Every other variant,
 * including unlisted numbers, returns the fragment's view-model factory through getViewModelStore.
 * Each of the window's callbacks is another variant-based lambda from this package that holds the
 * same fragment.
 */
package app.garvato;

import androidx.lifecycle.ViewModelProvider;

import app.editor.ActionDispatcher;
import app.ui.ViewModelFragment;
import app.ui.clipboard.ClipboardWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GarvaToLazyProvider extends Lambda implements Function0 {
    public final int variant;
    public final GarvaToFragment fragment;

    public GarvaToLazyProvider(GarvaToFragment garvaToFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = garvaToFragment;
    }

    /**
     * Every branch returns the same getViewModelFactory result, so the variant does not change the
     * outcome here.
     */
    public final ViewModelProvider.Factory getViewModelStore() {
        ViewModelFragment viewModelFragment = this.fragment;
        switch (this.variant) {
            case 0:
                return viewModelFragment.getViewModelFactory();
            case 1:
            default:
                return viewModelFragment.getViewModelFactory();
            case 2:
                return viewModelFragment.getViewModelFactory();
            case 3:
                return viewModelFragment.getViewModelFactory();
            case 4:
                return viewModelFragment.getViewModelFactory();
            case 5:
                return viewModelFragment.getViewModelFactory();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return getViewModelStore();
            case 1:
                // Each call with variant 1 builds a new window; requireContext throws
                // IllegalStateException when the fragment has no context.
                GarvaToFragment garvaToFragment = this.fragment;
                ClipboardWindow clipboardWindow = new ClipboardWindow(garvaToFragment.requireContext());
                // Copy forwards the list and flag to the editor; cut does the same and also stores
                // the list as the selected audios; paste hands a list to the editor's updateItems.
                clipboardWindow.setOnCopy(new MediaAssetListHandler(garvaToFragment, 0));
                clipboardWindow.setOnCut(new MediaAssetListHandler(garvaToFragment, 1));
                clipboardWindow.setOnPaste(new GarvaToViewBinder(garvaToFragment, 3));
                clipboardWindow.setOnPasteAttributes(new ActionDispatcher(garvaToFragment, 1));
                return clipboardWindow;
            case 2:
                return getViewModelStore();
            case 3:
                return getViewModelStore();
            case 4:
                return getViewModelStore();
            case 5:
                return getViewModelStore();
            default:
                return getViewModelStore();
        }
    }
}
