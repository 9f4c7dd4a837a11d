/*
 * Supplies the default ViewModel creation extras of a ComponentActivity as a no-argument Kotlin
 * function. invoke() forwards to getCreationExtras(), which asks the activity for its default
 * extras on each call and keeps no copy. The integer id picks a switch branch in both methods, but
 * every branch, the default included, makes the same call, so the id never changes the result.
 */
package app.diagnostics;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * Branch selector fixed at construction; ids 0 through 12 have their own cases and any other
     * value, negatives included, takes the default, all with the same outcome.
     */
    public final int id;
    /**
     * Activity whose extras are read; this reference keeps it reachable for as long as the
     * function object is.
     */
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity, int id) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments, matching
        // Function0.
        super(0);
        this.id = id;
        this.activity = activity;
    }

    /**
     * Reads the extras afresh on each call, so a caller gets whatever the activity reports at that
     * moment.
     */
    public final CreationExtras getCreationExtras() {
        int id = this.id;
        ComponentActivity activity = this.activity;
        switch (id) {
            case 0: {
                return activity.getDefaultViewModelCreationExtras();
            }
            case 1: {
                return activity.getDefaultViewModelCreationExtras();
            }
            case 2: {
                return activity.getDefaultViewModelCreationExtras();
            }
            case 3: {
                return activity.getDefaultViewModelCreationExtras();
            }
            case 4: {
                return activity.getDefaultViewModelCreationExtras();
            }
            case 5: {
                return activity.getDefaultViewModelCreationExtras();
            }
            case 6: {
                return activity.getDefaultViewModelCreationExtras();
            }
            case 7: {
                return activity.getDefaultViewModelCreationExtras();
            }
            case 8: {
                return activity.getDefaultViewModelCreationExtras();
            }
            case 9: {
                return activity.getDefaultViewModelCreationExtras();
            }
            case 10: {
                return activity.getDefaultViewModelCreationExtras();
            }
            case 11: {
                return activity.getDefaultViewModelCreationExtras();
            }
            case 12: {
                return activity.getDefaultViewModelCreationExtras();
            }
            default: {
                return activity.getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * Function0 entry point; returns the extras typed as Object, as the raw interface requires.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return this.getCreationExtras();
            }
            case 1: {
                return this.getCreationExtras();
            }
            case 2: {
                return this.getCreationExtras();
            }
            case 3: {
                return this.getCreationExtras();
            }
            case 4: {
                return this.getCreationExtras();
            }
            case 5: {
                return this.getCreationExtras();
            }
            case 6: {
                return this.getCreationExtras();
            }
            case 7: {
                return this.getCreationExtras();
            }
            case 8: {
                return this.getCreationExtras();
            }
            case 9: {
                return this.getCreationExtras();
            }
            case 10: {
                return this.getCreationExtras();
            }
            case 11: {
                return this.getCreationExtras();
            }
            case 12: {
                return this.getCreationExtras();
            }
            default: {
                return this.getCreationExtras();
            }
        }
    }
}
