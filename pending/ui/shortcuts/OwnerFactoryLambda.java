package ui.shortcuts;

import androidx.lifecycle.l1_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily gets the default view model factory of the owner held in lazyOwner.
 */
public final class OwnerFactoryLambda extends Lambda implements Function0 {
    public final int index;
    public final bl.g_2 lazyOwner;

    public OwnerFactoryLambda(final bl.g_2 lazyOwner, int index) {
        super(0);
        this.index = index;
        this.lazyOwner = lazyOwner;
    }

    public final f1.b_2 defaultFactory() {
        f1.b_2 factory = null;
        switch (this.index) {
            case 0: {
                l1_2 owner = com.bumptech.glide.c_2.a(lazyOwner);
                // Only an owner of type androidx.lifecycle.k_2 can supply a factory; for any other
                // owner, factory stays null.
                androidx.lifecycle.k_2 defaultsOwner = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                if (defaultsOwner != null) {
                    factory = defaultsOwner.d();
                }
                // When the owner supplies no factory, the shared default f1.a_2.b is used, so this
                // method never returns null.
                return factory == null ? f1.a_2.b : factory;
            }
            case 1: {
                l1_2 owner = com.bumptech.glide.c_2.a(lazyOwner);
                androidx.lifecycle.k_2 defaultsOwner = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                if (defaultsOwner != null) {
                    factory = defaultsOwner.d();
                }
                return factory == null ? f1.a_2.b : factory;
            }
            case 2: {
                l1_2 owner = com.bumptech.glide.c_2.a(lazyOwner);
                androidx.lifecycle.k_2 defaultsOwner = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                if (defaultsOwner != null) {
                    factory = defaultsOwner.d();
                }
                return factory == null ? f1.a_2.b : factory;
            }
            case 3: {
                l1_2 owner = com.bumptech.glide.c_2.a(lazyOwner);
                androidx.lifecycle.k_2 defaultsOwner = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                if (defaultsOwner != null) {
                    factory = defaultsOwner.d();
                }
                return factory == null ? f1.a_2.b : factory;
            }
            case 4: {
                l1_2 owner = com.bumptech.glide.c_2.a(lazyOwner);
                androidx.lifecycle.k_2 defaultsOwner = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                if (defaultsOwner != null) {
                    factory = defaultsOwner.d();
                }
                return factory == null ? f1.a_2.b : factory;
            }
            default: {
                l1_2 owner = com.bumptech.glide.c_2.a(lazyOwner);
                androidx.lifecycle.k_2 defaultsOwner = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                if (defaultsOwner != null) {
                    factory = defaultsOwner.d();
                }
                return factory == null ? f1.a_2.b : factory;
            }
        }
    }

    @Override
    public final Object invoke() {
        // All indices take the same path, so invoke always returns defaultFactory().
        switch (this.index) {
            case 0:
                return defaultFactory();
            case 1:
                return defaultFactory();
            case 2:
                return defaultFactory();
            case 3:
                return defaultFactory();
            case 4:
                return defaultFactory();
            default:
                return defaultFactory();
        }
    }
}
