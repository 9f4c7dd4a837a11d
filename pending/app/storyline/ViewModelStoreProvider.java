package app.storyline;

import helpers.ViewModelStoreHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * $arity picks which value invoke supplies: 2 returns the owner's factory, every other value a
 * view-model store obtained through the helper.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int $arity;
    public final androidx.fragment.app.x_2 owner;

    public ViewModelStoreProvider(int i6, androidx.fragment.app.x_2 fragment) {
        super(0);
        this.$arity = i6;
        this.owner = fragment;
    }

    /**
     * All branches here are identical; the switch only mirrors invoke.
     */
    public final androidx.lifecycle.k1_2 invoke$lambda$0() {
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
                // Factory comes from the owning activity, matching the activity-scoped store the
                // other arities return.
                androidx.lifecycle.h1_2 factory = this.owner.h0().k();
                return factory;
            case 3:
                return invoke$lambda$0();
            default:
                return invoke$lambda$0();
        }
    }
}
