/*
 * Supplies the ViewModelStore of a ComponentActivity as a no-argument Kotlin function. invoke
 * forwards to getStore, which asks the activity for its store on every call. The id chooses a
 * branch, but each of the fourteen branches in both methods makes the same call, so the result
 * does not depend on the id.
 */
package app.diagnostics;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    /**
     * Any int is accepted; values outside 0 to 12 take the default branch with the same result.
     */
    public final int id;
    /**
     * Activity that owns the store; ViewModels kept in that store live as long as the activity's
     * store does.
     */
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity, int id) {
        // Arity 0 marks this Kotlin Lambda as taking no arguments, in line with Function0.
        super(0);
        this.id = id;
        this.activity = activity;
    }

    /**
     * Calling this before the activity is attached to its Application makes getViewModelStore
     * throw IllegalStateException, so the function must not be invoked before the activity's
     * onCreate.
     */
    public final ViewModelStore getStore() {
        int id = this.id;
        ComponentActivity activity = this.activity;
        switch (id) {
            case 0: {
                return activity.getViewModelStore();
            }
            case 1: {
                return activity.getViewModelStore();
            }
            case 2: {
                return activity.getViewModelStore();
            }
            case 3: {
                return activity.getViewModelStore();
            }
            case 4: {
                return activity.getViewModelStore();
            }
            case 5: {
                return activity.getViewModelStore();
            }
            case 6: {
                return activity.getViewModelStore();
            }
            case 7: {
                return activity.getViewModelStore();
            }
            case 8: {
                return activity.getViewModelStore();
            }
            case 9: {
                return activity.getViewModelStore();
            }
            case 10: {
                return activity.getViewModelStore();
            }
            case 11: {
                return activity.getViewModelStore();
            }
            case 12: {
                return activity.getViewModelStore();
            }
            default: {
                return activity.getViewModelStore();
            }
        }
    }

    /**
     * Returns the store typed as Object to satisfy the raw Function0 interface.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return this.getStore();
            }
            case 1: {
                return this.getStore();
            }
            case 2: {
                return this.getStore();
            }
            case 3: {
                return this.getStore();
            }
            case 4: {
                return this.getStore();
            }
            case 5: {
                return this.getStore();
            }
            case 6: {
                return this.getStore();
            }
            case 7: {
                return this.getStore();
            }
            case 8: {
                return this.getStore();
            }
            case 9: {
                return this.getStore();
            }
            case 10: {
                return this.getStore();
            }
            case 11: {
                return this.getStore();
            }
            case 12: {
                return this.getStore();
            }
            default: {
                return this.getStore();
            }
        }
    }
}
