/*
 * Zero-argument callback for ProjectFragment whose kind picks the result: kind 1 reads the
 * is_tablet boolean resource from the fragment, and every other kind returns the fragment's view
 * model factory.
 */
package app.preview3;

import androidx.lifecycle.ViewModelProvider;

import com.luma_touch.lumafusion.edu.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// No-argument callback of ProjectFragment; kind selects which value it returns.
public final class ProjectFragmentStoreProvider extends Lambda implements Function0 {
    /**
     * Fixed at construction; only the value 1 gives a different result.
     */
    public final int kind;
    public final ProjectFragment fragment;

    public ProjectFragmentStoreProvider(ProjectFragment projectFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = projectFragment;
    }

    /**
     * Despite its name it returns getViewModelFactory in every branch, so kinds 0, 2, 3 and any
     * other value give the same result.
     */
    public final ViewModelProvider.Factory getViewModelStore() {
        int i = this.kind;
        ProjectFragment projectFragment = this.fragment;
        switch (i) {
            case 0:
                return projectFragment.getViewModelFactory();
            case 2:
                return projectFragment.getViewModelFactory();
            case 3:
                return projectFragment.getViewModelFactory();
            default:
                return projectFragment.getViewModelFactory();
        }
    }

    @Override // nl.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getViewModelStore();
            case 1:
                // Read on each call, so it follows the resources in effect at that moment rather
                // than a cached value.
                return Boolean.valueOf(this.fragment.getResources().getBoolean(R.bool.is_tablet));
            case 2:
                return getViewModelStore();
            case 3:
                return getViewModelStore();
            default:
                return getViewModelStore();
        }
    }
}
