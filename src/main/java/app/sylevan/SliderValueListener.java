/*
 * Reacts to a float value by notifying the owner's onItemChanged callback with the runtime class
 * of the item's veldaDex. invoke unboxes its argument as a Number and passes the float to
 * onValueChanged. onValueChanged ignores the float and reports only the class. Both methods switch
 * on the index given at construction, but every branch is the same, so the index does not change
 * what is sent. The callback is read from the owner on each change, so a later assignment is used.
 */
package app.sylevan;

import app.model.transform.VeldaDexSettingsModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Notifies the owner with the frame fit's class when a value changes.
 */

public final class SliderValueListener extends Lambda implements Function1 {
    /**
     * Selects one of several branches, all with the same behaviour, so any int value gives the
     * same result.
     */
    public final int index;
    /**
     * Its onItemChanged callback is read on every change rather than captured at construction.
     */
    public final VeldaDexCallbacks owner;
    /**
     * The class of its veldaDex is what the callback receives. A null veldaDex makes getClass
     * throw.
     */
    public final VeldaDexSettingsModel item;

    /**
     * The value parameter is not used. For example, a change to 0.75 and a change to 0.1 both send
     * the same Class object for the same item.
     */
    public final void onValueChanged(float value) {
        VeldaDexCallbacks owner = this.owner;

        VeldaDexSettingsModel item = this.item;

        // Every case, including default, runs the same lookup and call, so index 3 and index 99
        // behave the same.
        switch (this.index) {
            case 0:
                {
                    Function1 function = owner.onItemChanged;
                    // With no callback assigned, the change is dropped without error.
                    if (function != null) {
                        // Passes a Class object, not the value or the veldaDex instance itself.
                        function.invoke(item.veldaDex.getClass());
                    }
                    return;
                }
            case 1:
                {
                    Function1 function = owner.onItemChanged;
                    if (function != null) {
                        function.invoke(item.veldaDex.getClass());
                    }
                    return;
                }
            case 2:
                {
                    Function1 function = owner.onItemChanged;
                    if (function != null) {
                        function.invoke(item.veldaDex.getClass());
                    }
                    return;
                }
            case 3:
                {
                    Function1 function = owner.onItemChanged;
                    if (function != null) {
                        function.invoke(item.veldaDex.getClass());
                    }
                    return;
                }
            case 4:
                {
                    Function1 function = owner.onItemChanged;
                    if (function != null) {
                        function.invoke(item.veldaDex.getClass());
                    }
                    return;
                }
            case 5:
                {
                    Function1 function = owner.onItemChanged;
                    if (function != null) {
                        function.invoke(item.veldaDex.getClass());
                    }
                    return;
                }
            case 6:
                {
                    Function1 function = owner.onItemChanged;
                    if (function != null) {
                        function.invoke(item.veldaDex.getClass());
                    }
                    return;
                }
            case 7:
                {
                    Function1 function = owner.onItemChanged;
                    if (function != null) {
                        function.invoke(item.veldaDex.getClass());
                    }
                    return;
                }
            case 8:
                {
                    Function1 function = owner.onItemChanged;
                    if (function != null) {
                        function.invoke(item.veldaDex.getClass());
                    }
                    return;
                }
            case 9:
                {
                    Function1 function = owner.onItemChanged;
                    if (function != null) {
                        function.invoke(item.veldaDex.getClass());
                    }
                    return;
                }
            case 10:
                {
                    Function1 function = owner.onItemChanged;
                    if (function != null) {
                        function.invoke(item.veldaDex.getClass());
                    }
                    return;
                }
            case 11:
                {
                    Function1 function = owner.onItemChanged;
                    if (function != null) {
                        function.invoke(item.veldaDex.getClass());
                    }
                    return;
                }
            // Catches negative indexes and those of 12 or more, with the same outcome as the
            // numbered cases.
            default:
                {
                    Function1 function = owner.onItemChanged;
                    if (function != null) {
                        function.invoke(item.veldaDex.getClass());
                    }
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // A non-Number argument throws ClassCastException, and a null argument throws
                // NullPointerException, before the owner is notified.
                onValueChanged(((Number) o).floatValue());
                return unit;
            case 1:
                onValueChanged(((Number) o).floatValue());
                return unit;
            case 2:
                onValueChanged(((Number) o).floatValue());
                return unit;
            case 3:
                onValueChanged(((Number) o).floatValue());
                return unit;
            case 4:
                onValueChanged(((Number) o).floatValue());
                return unit;
            case 5:
                onValueChanged(((Number) o).floatValue());
                return unit;
            case 6:
                onValueChanged(((Number) o).floatValue());
                return unit;
            case 7:
                onValueChanged(((Number) o).floatValue());
                return unit;
            case 8:
                onValueChanged(((Number) o).floatValue());
                return unit;
            case 9:
                onValueChanged(((Number) o).floatValue());
                return unit;
            case 10:
                onValueChanged(((Number) o).floatValue());
                return unit;
            case 11:
                onValueChanged(((Number) o).floatValue());
                return unit;
            // Every branch unboxes and forwards in the same way, then returns Unit.INSTANCE
            // because Function1 needs an Object result.
            default:
                onValueChanged(((Number) o).floatValue());
                return unit;
        }
    }

    public SliderValueListener(VeldaDexCallbacks owner, VeldaDexSettingsModel item, int index) {
        // Arity 1 matches Function1, which takes one argument.
        super(1);
        this.index = index;
        this.owner = owner;
        this.item = item;
    }
}
