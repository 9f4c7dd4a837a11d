/*
 * Supplies CreationExtras for a ViewModel from an owner held behind a kotlin.Lazy. invoke() defers
 * to defaultFactory(), which resolves the owner through c_2.a. If that owner implements
 * HasDefaultViewModelProviderFactory, its default creation extras are returned; otherwise
 * CreationExtras.Empty.INSTANCE is returned. Each index, including values above 4, runs the same
 * branch body, so the result never depends on index. The lazy owner is passed to c_2.a only when
 * extras are requested, not when this object is built.
 */
package ui.shortcuts;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactoryLambda extends Lambda implements Function0 {
    /**
     * Selector fixed at construction; all six switch branches in both methods are identical.
     */
    public final int index;
    /**
     * Consulted on every call to defaultFactory(); the resolved owner is never stored here.
     */
    public final kotlin.Lazy lazyOwner;

    public OwnerFactoryLambda(final kotlin.Lazy lazyOwner, int index) {
        super(0);
        this.index = index;
        this.lazyOwner = lazyOwner;
    }

    /**
     * Despite its name, this returns CreationExtras rather than a factory, and the result is never
     * null.
     */
    public final CreationExtras defaultFactory() {
        // Starts as null, so an owner without defaults, or one that reports null extras, falls
        // through to the empty instance below.
        CreationExtras factory = null;
        switch (this.index) {
            case 0: {
                ViewModelStoreOwner owner = com.bumptech.glide.c_2.a(lazyOwner);
                // The instanceof test turns an owner that provides no defaults into null, and that
                // owner is then handled the same way as a null result.
                HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (defaultsOwner != null) {
                    factory = defaultsOwner.getDefaultViewModelCreationExtras();
                }
                // Example: a plain ViewModelStoreOwner without defaults leaves factory null, so
                // CreationExtras.Empty.INSTANCE is returned.
                return factory == null ? CreationExtras.Empty.INSTANCE : factory;
            }
            case 1: {
                ViewModelStoreOwner owner = com.bumptech.glide.c_2.a(lazyOwner);
                HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (defaultsOwner != null) {
                    factory = defaultsOwner.getDefaultViewModelCreationExtras();
                }
                return factory == null ? CreationExtras.Empty.INSTANCE : factory;
            }
            case 2: {
                ViewModelStoreOwner owner = com.bumptech.glide.c_2.a(lazyOwner);
                HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (defaultsOwner != null) {
                    factory = defaultsOwner.getDefaultViewModelCreationExtras();
                }
                return factory == null ? CreationExtras.Empty.INSTANCE : factory;
            }
            case 3: {
                ViewModelStoreOwner owner = com.bumptech.glide.c_2.a(lazyOwner);
                HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (defaultsOwner != null) {
                    factory = defaultsOwner.getDefaultViewModelCreationExtras();
                }
                return factory == null ? CreationExtras.Empty.INSTANCE : factory;
            }
            case 4: {
                ViewModelStoreOwner owner = com.bumptech.glide.c_2.a(lazyOwner);
                HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (defaultsOwner != null) {
                    factory = defaultsOwner.getDefaultViewModelCreationExtras();
                }
                return factory == null ? CreationExtras.Empty.INSTANCE : factory;
            }
            // Indices above 4 land here and behave exactly like the numbered cases.
            default: {
                ViewModelStoreOwner owner = com.bumptech.glide.c_2.a(lazyOwner);
                HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (defaultsOwner != null) {
                    factory = defaultsOwner.getDefaultViewModelCreationExtras();
                }
                return factory == null ? CreationExtras.Empty.INSTANCE : factory;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Untyped Function0 entry point; for every index it returns the same value as
        // defaultFactory().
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
