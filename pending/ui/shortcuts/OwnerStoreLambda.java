package ui.shortcuts;

import androidx.lifecycle.k1_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily gets the ViewModelStore of the owner held in lazyOwner.
 */
public final class OwnerStoreLambda extends Lambda implements Function0 {
    public final int index;
    public final bl.g_2 lazyOwner;

    public OwnerStoreLambda(final bl.g_2 lazyOwner, int index) {
        super(0);
        this.index = index;
        this.lazyOwner = lazyOwner;
    }

    /**
     * Every index runs the same code, so the index passed in never changes which store is
     * returned.
     */
    public final k1_2 viewModelStore() {
        switch (this.index) {
            case 0:
                k1_2 viewModelStore = com.bumptech.glide.c_2.a(lazyOwner).i();
                // Fails fast if the owner returns no store, naming the missing value in the error.
                com.google.gson.internal.r_2.l(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            case 1:
                k1_2 viewModelStore2 = com.bumptech.glide.c_2.a(lazyOwner).i();
                com.google.gson.internal.r_2.l(viewModelStore2, "owner.viewModelStore");
                return viewModelStore2;
            case 2:
                k1_2 viewModelStore3 = com.bumptech.glide.c_2.a(lazyOwner).i();
                com.google.gson.internal.r_2.l(viewModelStore3, "owner.viewModelStore");
                return viewModelStore3;
            case 3:
                k1_2 viewModelStore4 = com.bumptech.glide.c_2.a(lazyOwner).i();
                com.google.gson.internal.r_2.l(viewModelStore4, "owner.viewModelStore");
                return viewModelStore4;
            case 4:
                k1_2 viewModelStore5 = com.bumptech.glide.c_2.a(lazyOwner).i();
                com.google.gson.internal.r_2.l(viewModelStore5, "owner.viewModelStore");
                return viewModelStore5;
            default:
                k1_2 viewModelStore6 = com.bumptech.glide.c_2.a(lazyOwner).i();
                com.google.gson.internal.r_2.l(viewModelStore6, "owner.viewModelStore");
                return viewModelStore6;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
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
            default:
                return viewModelStore();
        }
    }
}
