/*
 * No-argument provider that returns either a ViewModelStore or a ViewModelProvider.Factory for the
 * fragment's hosting activity, depending on the id fixed at construction. invoke routes ids 3, 10,
 * 17 and 24 to getDefaultFactory. Every other id, including negative or larger values, goes to
 * getViewModelStore. Both helpers switch on the same id, but every branch does the same work, so
 * the id only matters in invoke. getDefaultFactory calls requireActivity, which throws
 * IllegalStateException when the fragment has no activity.
 */
package app.player.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.filters.animation.CommonUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderLambda extends Lambda implements Function0 {
    /**
     * Chooses store or factory in invoke. It is not validated, so unknown ids fall to the store
     * branch.
     */
    public final int id;
    /**
     * Fragment whose activity supplies the store or factory; the lambda keeps a strong reference
     * to it for as long as the lambda lives.
     */
    public final Fragment fragment;

    public ViewModelProviderLambda(int id, Fragment fragment) {
        super(0);
        this.id = id;
        this.fragment = fragment;
    }

    /**
     * Returns the hosting activity's default factory for every id. invoke only calls it for 3, 10,
     * 17 and 24, and 24 lands on the default branch.
     */
    public final ViewModelProvider.Factory getDefaultFactory() {
        int id = this.id;
        Fragment fragment = this.fragment;
        switch (id) {
            case 3: {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this must run while the fragment has an activity.
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
            case 10: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
            case 17: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
            default: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
        }
    }

    /**
     * Every id yields the same result, produced by passing the fragment and a message string to
     * CommonUtils.requireActivityViewModelStore. Ids 3, 10, 17 and 24 have no case here and would
     * use the default branch, but invoke never sends them.
     */
    public final ViewModelStore getViewModelStore() {
        int id = this.id;
        Fragment fragment = this.fragment;
        switch (id) {
            case 0:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 1:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 2:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 4:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 5:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 6:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 7:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 8:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 9:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 11:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 12:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 13:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 14:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 15:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 16:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 18:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 19:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 20:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 21:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 22:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 23:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 25:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 26:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 27:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 28:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            // Reached by ids that have no case of their own here; through invoke, that means any
            // id above 28 or below 0.
            default:
                return CommonUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore");
        }
    }

    /**
     * Returns Object, so the caller must cast to the type its id produces. For example, an
     * instance built with id 10 yields a Factory, and casting that to ViewModelStore throws
     * ClassCastException.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModelStore();
            case 2:
                return getViewModelStore();
            // First of the four factory ids; the other three are 10, 17 and 24, spaced seven
            // apart.
            case 3:
                return getDefaultFactory();
            case 4:
                return getViewModelStore();
            case 5:
                return getViewModelStore();
            case 6:
                return getViewModelStore();
            case 7:
                return getViewModelStore();
            case 8:
                return getViewModelStore();
            case 9:
                return getViewModelStore();
            case 10:
                return getDefaultFactory();
            case 11:
                return getViewModelStore();
            case 12:
                return getViewModelStore();
            case 13:
                return getViewModelStore();
            case 14:
                return getViewModelStore();
            case 15:
                return getViewModelStore();
            case 16:
                return getViewModelStore();
            case 17:
                return getDefaultFactory();
            case 18:
                return getViewModelStore();
            case 19:
                return getViewModelStore();
            case 20:
                return getViewModelStore();
            case 21:
                return getViewModelStore();
            case 22:
                return getViewModelStore();
            case 23:
                return getViewModelStore();
            // Id 24 has no case in getDefaultFactory and is served by its default branch, which
            // returns the same factory.
            case 24:
                return getDefaultFactory();
            case 25:
                return getViewModelStore();
            case 26:
                return getViewModelStore();
            case 27:
                return getViewModelStore();
            case 28:
                return getViewModelStore();
            // Ids outside 0 to 28 are not rejected and are treated as store requests.
            default:
                return getViewModelStore();
        }
    }
}
