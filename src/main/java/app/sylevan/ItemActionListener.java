/*
 * Passes a settings model's veldaDex to the owner's onItemSelected callback when invoked as a
 * no-argument function. invoke and runAction each switch on the index given at construction, but
 * every branch in both does the same thing. So the index does not change the outcome: any index,
 * including ones above 11, ends in the same callback call. The callback and the item's field are
 * read when the action runs, not when the listener is built.
 */
package app.sylevan;

import app.model.transform.VeldaDexSettingsModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Invokes the owner's item selection callback with the item's frame fit.
 */

public final class ItemActionListener extends Lambda implements Function0 {
    /**
     * Selects a switch branch in invoke and runAction. Every branch behaves the same, so any int
     * value gives the same result.
     */
    public final int index;
    /**
     * Holds the onItemSelected callback, which is looked up on each run so a later assignment is
     * seen.
     */
    public final VeldaDexCallbacks owner;
    /**
     * Its veldaDex field is read each time the action runs and passed to the callback as it is at
     * that moment.
     */
    public final VeldaDexSettingsModel item;

    /**
     * Reads onItemSelected from the owner and, if it is set, calls it with the item's veldaDex. If
     * it is null, it returns without doing anything.
     */
    public final void runAction() {
        VeldaDexCallbacks owner = this.owner;

        VeldaDexSettingsModel item = this.item;

        // Every case, including default, takes the same path. For example, index 4 and index 40
        // both send item.veldaDex to onItemSelected.
        switch (this.index) {
            case 0:
                {
                    Function1 function = owner.onItemSelected;
                    // A null callback means nothing is listening yet, and the run ends quietly.
                    if (function != null) {
                        function.invoke(item.veldaDex);
                    }
                    return;
                }
            case 1:
                {
                    Function1 function = owner.onItemSelected;
                    if (function != null) {
                        function.invoke(item.veldaDex);
                    }
                    return;
                }
            case 2:
                {
                    Function1 function = owner.onItemSelected;
                    if (function != null) {
                        function.invoke(item.veldaDex);
                    }
                    return;
                }
            case 3:
                {
                    Function1 function = owner.onItemSelected;
                    if (function != null) {
                        function.invoke(item.veldaDex);
                    }
                    return;
                }
            case 4:
                {
                    Function1 function = owner.onItemSelected;
                    if (function != null) {
                        function.invoke(item.veldaDex);
                    }
                    return;
                }
            case 5:
                {
                    Function1 function = owner.onItemSelected;
                    if (function != null) {
                        function.invoke(item.veldaDex);
                    }
                    return;
                }
            case 6:
                {
                    Function1 function = owner.onItemSelected;
                    if (function != null) {
                        function.invoke(item.veldaDex);
                    }
                    return;
                }
            case 7:
                {
                    Function1 function = owner.onItemSelected;
                    if (function != null) {
                        function.invoke(item.veldaDex);
                    }
                    return;
                }
            case 8:
                {
                    Function1 function = owner.onItemSelected;
                    if (function != null) {
                        function.invoke(item.veldaDex);
                    }
                    return;
                }
            case 9:
                {
                    Function1 function = owner.onItemSelected;
                    if (function != null) {
                        function.invoke(item.veldaDex);
                    }
                    return;
                }
            case 10:
                {
                    Function1 function = owner.onItemSelected;
                    if (function != null) {
                        function.invoke(item.veldaDex);
                    }
                    return;
                }
            case 11:
                {
                    Function1 function = owner.onItemSelected;
                    if (function != null) {
                        function.invoke(item.veldaDex);
                    }
                    return;
                }
            // Covers negative indexes and indexes of 12 or more, with the same behaviour as the
            // numbered cases.
            default:
                {
                    Function1 function = owner.onItemSelected;
                    if (function != null) {
                        function.invoke(item.veldaDex);
                    }
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The index only picks among identical branches, so each call runs runAction exactly once.
        switch (this.index) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            case 8:
                runAction();
                return unit;
            case 9:
                runAction();
                return unit;
            case 10:
                runAction();
                return unit;
            case 11:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    /**
     * Arity 0 matches Function0.
     */
    public ItemActionListener(VeldaDexCallbacks owner, VeldaDexSettingsModel item, int index) {
        super(0);
        this.index = index;

        // Neither owner nor item is null-checked here. A null owner or item fails only when the
        // action first runs.
        this.owner = owner;
        this.item = item;
    }
}
