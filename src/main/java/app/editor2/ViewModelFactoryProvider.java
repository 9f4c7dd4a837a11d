/*
 * Supplier that returns the default CreationExtras of the activity hosting a fragment. Both invoke
 * and provideFactory switch on classId. Every case, the default included, makes the same
 * requireActivity call, so classId has no effect on what is returned.
 */
package app.editor2;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    /**
     * Case selector for both switches. Values 0 to 17 have explicit cases, and any other value,
     * negative included, falls to default with the same outcome.
     */
    public final int classId;
    /**
     * Fragment whose host activity supplies the extras. It is read on each call, not at
     * construction.
     */
    public final Fragment $this_activityViewModels;

    public ViewModelFactoryProvider(Fragment fragment, int i) {
        super(0);
        this.classId = i;
        this.$this_activityViewModels = fragment;
    }

    // Every variant yields the hosting activity's default view model factory
    public final CreationExtras provideFactory() {
        int classId = this.classId;
        Fragment fragment = this.$this_activityViewModels;
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment has a host activity.
        switch (classId) {
            case 0:
                // Nothing is cached here; each call queries the activity again.
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 3:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 4:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 6:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 7:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 8:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 9:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 10:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 11:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 12:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 13:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 14:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 15:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 16:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 17:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        // For example, classId 5 reaches case 5 here and case 5 in provideFactory. It ends in the
        // same requireActivity call as classId 0 or 42.
        switch (this.classId) {
            case 0:
                return provideFactory();
            case 1:
                return provideFactory();
            case 2:
                return provideFactory();
            case 3:
                return provideFactory();
            case 4:
                return provideFactory();
            case 5:
                return provideFactory();
            case 6:
                return provideFactory();
            case 7:
                return provideFactory();
            case 8:
                return provideFactory();
            case 9:
                return provideFactory();
            case 10:
                return provideFactory();
            case 11:
                return provideFactory();
            case 12:
                return provideFactory();
            case 13:
                return provideFactory();
            case 14:
                return provideFactory();
            case 15:
                return provideFactory();
            case 16:
                return provideFactory();
            case 17:
                return provideFactory();
            default:
                return provideFactory();
        }
    }
}
