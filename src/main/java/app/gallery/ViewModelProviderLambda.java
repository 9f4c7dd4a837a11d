/*
 * Supplies, per index, either the host activity's default ViewModelProvider.Factory or a
 * ViewModelStore for the fragment. invoke returns the factory for indexes 14, 20 and 28. For every
 * other index, including negatives and values above 28, it returns the store from
 * CommonUtils.obtainLifecycleViewModel. Both helper methods switch on index again, but their
 * branches are identical, so only invoke's choice changes the result.
 */
package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import app.filters.animation.CommonUtils;
import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderLambda extends Lambda implements Function0 {
    /**
     * Selects the result kind. A caller must pass an index whose slot expects a factory (14, 20,
     * 28) or a store (any other), because invoke's return type is Object and the caller must cast
     * it.
     */
    public final int index;
    public final Fragment fragment;

    public ViewModelProviderLambda(int index, Fragment fragment) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // For example, index 20 returns the factory and index 21 the store, while an index such as
        // 99 reaches default and also returns the store.
        switch (index) {
            case 0:
                return viewModelStore();
            case 1:
                return viewModelStore();
            case 2:
                return viewModelStore();
            case 3:
                return viewModelStore();
            case 4:
                return viewModelStore();
            case 5:
                return viewModelStore();
            case 6:
                return viewModelStore();
            case 7:
                return viewModelStore();
            case 8:
                return viewModelStore();
            case 9:
                return viewModelStore();
            case 10:
                return viewModelStore();
            case 11:
                return viewModelStore();
            case 12:
                return viewModelStore();
            case 13:
                return viewModelStore();
            case 14:
                return defaultViewModelFactory();
            case 15:
                return viewModelStore();
            case 16:
                return viewModelStore();
            case 17:
                return viewModelStore();
            case 18:
                return viewModelStore();
            case 19:
                return viewModelStore();
            case 20:
                return defaultViewModelFactory();
            case 21:
                return viewModelStore();
            case 22:
                return viewModelStore();
            case 23:
                return viewModelStore();
            case 24:
                return viewModelStore();
            case 25:
                return viewModelStore();
            case 26:
                return viewModelStore();
            case 27:
                return viewModelStore();
            case 28:
                return defaultViewModelFactory();
            default:
                return viewModelStore();
        }
    }

    public final ViewModelStore viewModelStore() {
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                // Whatever obtainLifecycleViewModel returns for this fragment is the result; the
                // label string is passed to it as is.
                return CommonUtils.obtainLifecycleViewModel(fragment, "requireActivity().viewModelStore");
            default:
                return CommonUtils.obtainLifecycleViewModel(fragment, "requireActivity().viewModelStore");
        }
    }

    public final ViewModelProvider.Factory defaultViewModelFactory() {
        switch (index) {
            case 14:
            case 20:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this must run after attachment. The null check then throws if the activity
                // returns no factory.
                ViewModelProvider.Factory k = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(k, "requireActivity().defaultViewModelProviderFactory");
                return k;
            default:
                ViewModelProvider.Factory k1 = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(k1, "requireActivity().defaultViewModelProviderFactory");
                return k1;
        }
    }
}
