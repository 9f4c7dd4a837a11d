/*
 * Supplies view model plumbing for a fragment as a no-argument function, with $arity choosing the
 * result. A value of 2 returns the hosting activity's default ViewModelProvider.Factory, and every
 * other value returns the store from ViewModelStoreHelper.obtainLifecycleViewModel. One class thus
 * serves as both a store producer and a factory producer.
 */
package app.storyline;

import helpers.ViewModelStoreHelper;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int $arity;
    public final Fragment owner;

    public ViewModelStoreProvider(int i6, Fragment fragment) {
        super(0);
        this.$arity = i6;
        this.owner = fragment;
    }

    /**
     * Every branch makes the same call, so $arity does not change the store returned.
     */
    public final ViewModelStore invoke$lambda$0() {
        switch (this.$arity) {
            case 0:
                return ViewModelStoreHelper.obtainLifecycleViewModel(this.owner, "requireActivity().viewModelStore");
            case 1:
                return ViewModelStoreHelper.obtainLifecycleViewModel(this.owner, "requireActivity().viewModelStore");
            case 3:
                return ViewModelStoreHelper.obtainLifecycleViewModel(this.owner, "requireActivity().viewModelStore");
            default:
                return ViewModelStoreHelper.obtainLifecycleViewModel(this.owner, "requireActivity().viewModelStore");
        }
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                return invoke$lambda$0();
            case 1:
                return invoke$lambda$0();
            case 2:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so this branch must run after attachment.
                ViewModelProvider.Factory factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            case 3:
                return invoke$lambda$0();
            default:
                return invoke$lambda$0();
        }
    }
}
