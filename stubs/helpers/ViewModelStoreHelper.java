package helpers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/** Facade of the R8-outlined store producer of activityViewModels (the name app.storyline.ViewModelStoreProvider calls). */
public final class ViewModelStoreHelper {
    private ViewModelStoreHelper() {
    }

    /** fragment.requireActivity().getViewModelStore(), checked not null with the given expression as message. */
    public static ViewModelStore obtainLifecycleViewModel(Fragment fragment, String expression) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }
}
