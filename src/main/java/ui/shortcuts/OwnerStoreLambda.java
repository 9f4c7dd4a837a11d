/*
 * Returns the ViewModelStore of an owner held behind a kotlin.Lazy, packaged as a zero-argument
 * function object. invoke() calls viewModelStore(), which passes lazyOwner to c_2.a, reads
 * getViewModelStore() from the result and checks that the store is non-null before returning it.
 * Every index value runs the same body, so instances differ only in the index they carry.
 */
package ui.shortcuts;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerStoreLambda extends Lambda implements Function0 {
    /**
     * Selector fixed at construction; it never changes which store is returned.
     */
    public final int index;
    public final kotlin.Lazy lazyOwner;

    public OwnerStoreLambda(final kotlin.Lazy lazyOwner, int index) {
        super(0);
        this.index = index;
        this.lazyOwner = lazyOwner;
    }

    /**
     * The owner is resolved again on each call, and the store is not cached here.
     */
    public final ViewModelStore viewModelStore() {
        switch (this.index) {
            case 0:
                ViewModelStore viewModelStore = com.bumptech.glide.c_2.a(lazyOwner).getViewModelStore();
                // A null store throws a NullPointerException naming owner.viewModelStore, so a
                // null never reaches the caller.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            case 1:
                ViewModelStore viewModelStore2 = com.bumptech.glide.c_2.a(lazyOwner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "owner.viewModelStore");
                return viewModelStore2;
            case 2:
                ViewModelStore viewModelStore3 = com.bumptech.glide.c_2.a(lazyOwner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore3, "owner.viewModelStore");
                return viewModelStore3;
            case 3:
                ViewModelStore viewModelStore4 = com.bumptech.glide.c_2.a(lazyOwner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore4, "owner.viewModelStore");
                return viewModelStore4;
            case 4:
                ViewModelStore viewModelStore5 = com.bumptech.glide.c_2.a(lazyOwner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore5, "owner.viewModelStore");
                return viewModelStore5;
            // Indices above 4 land here with the same behaviour as the numbered cases.
            default:
                ViewModelStore viewModelStore6 = com.bumptech.glide.c_2.a(lazyOwner).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore6, "owner.viewModelStore");
                return viewModelStore6;
        }
    }

    @Override
    public final Object invoke() {
        // Untyped Function0 entry point; for every index it returns the same store as
        // viewModelStore().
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
