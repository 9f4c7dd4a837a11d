/*
 * Adapts a Kotlin Function1 to the LiveData Observer interface. onChanged hands each emitted value
 * straight to the wrapped function. getFunctionDelegate exposes that function, and equals and
 * hashCode are both built on it. The kind tag is stored, and every method switches on it. Each
 * branch in each switch does the same thing, so kind never changes the behaviour. Callers such as
 * FragmentDialogDelegate pick a kind number when they build one.
 */
package app.fragment.delegate;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * Implementing FunctionAdapter as well as Observer lets two adapters be compared through the
 * functions they wrap rather than by identity.
 */
public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {

    /**
     * Selects a switch branch in every method. Any int is accepted, negatives included; values
     * outside the listed cases fall to default, which behaves like the rest.
     */
    public final int kind;
    /**
     * Not null-checked. onChanged and hashCode dereference it, so a null function throws
     * NullPointerException the first time LiveData delivers a value or the adapter is hashed.
     */
    public final Function1 function;

    public LiveDataObserverAdapter(int kind, Function1 function) {
        this.kind = kind;
        // Each case and the default assign the same parameter. The field is therefore set the same
        // way for every kind, for example 0, 19 or -1.
        switch (kind) {
            case 0:
                this.function = function;
                return;
            case 1:
                this.function = function;
                return;
            case 2:
                this.function = function;
                return;
            case 3:
                this.function = function;
                return;
            case 4:
                this.function = function;
                return;
            case 5:
                this.function = function;
                return;
            case 6:
                this.function = function;
                return;
            case 7:
                this.function = function;
                return;
            case 8:
                this.function = function;
                return;
            case 9:
                this.function = function;
                return;
            case 10:
                this.function = function;
                return;
            case 11:
                this.function = function;
                return;
            case 12:
                this.function = function;
                return;
            case 13:
                this.function = function;
                return;
            case 14:
                this.function = function;
                return;
            case 15:
                this.function = function;
                return;
            case 16:
                this.function = function;
                return;
            case 17:
                this.function = function;
                return;
            case 18:
                this.function = function;
                return;
            case 19:
                this.function = function;
                return;
            // Catches kinds above 19 and all negative kinds.
            default:
                this.function = function;
                return;
        }
    }

    /**
     * LiveData calls this with each new value, on the main thread for values set or posted through
     * LiveData. The value, possibly null, goes to the function untouched, and the function's
     * return value is discarded.
     */
    @Override
    public final void onChanged(Object obj) {
        // This switch lists 0 through 18, while the constructor lists 0 through 19. Kind 19 lands
        // in default here, which does the same call, so nothing differs.
        switch (kind) {
            case 0:
                function.invoke(obj);
                return;
            case 1:
                function.invoke(obj);
                return;
            case 2:
                function.invoke(obj);
                return;
            case 3:
                function.invoke(obj);
                return;
            case 4:
                function.invoke(obj);
                return;
            case 5:
                function.invoke(obj);
                return;
            case 6:
                function.invoke(obj);
                return;
            case 7:
                function.invoke(obj);
                return;
            case 8:
                function.invoke(obj);
                return;
            case 9:
                function.invoke(obj);
                return;
            case 10:
                function.invoke(obj);
                return;
            case 11:
                function.invoke(obj);
                return;
            case 12:
                function.invoke(obj);
                return;
            case 13:
                function.invoke(obj);
                return;
            case 14:
                function.invoke(obj);
                return;
            case 15:
                function.invoke(obj);
                return;
            case 16:
                function.invoke(obj);
                return;
            case 17:
                function.invoke(obj);
                return;
            case 18:
                function.invoke(obj);
                return;
            // Covers kind 19 and every unlisted kind, with the same invoke as the numbered cases.
            default:
                function.invoke(obj);
                return;
        }
    }

    /**
     * Returns the wrapped function, the same object held in the function field. The equals method
     * of this class and of other FunctionAdapter observers reads it through here.
     */
    @Override
    public final kotlin.Function getFunctionDelegate() {
        return function;
    }

    /**
     * The other object's kind is never consulted. An adapter of kind 0 and one of kind 7 around
     * the same function are equal, and so is any other Observer that also implements
     * FunctionAdapter and wraps that function.
     */
    public final boolean equals(Object obj) {
        switch (kind) {
            case 0: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                // An object that is not both an Observer and a FunctionAdapter, null included,
                // leaves equal false. The cast is therefore reached only when it cannot fail.
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    // Intrinsics.areEqual treats two nulls as equal and otherwise calls
                    // function.equals. Lambdas that are distinct instances without their own
                    // equals compare by identity.
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 1: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 2: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 3: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 4: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 5: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 6: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 7: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 8: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 9: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 10: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 11: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 12: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 13: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 14: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 15: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 16: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 17: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            case 18: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
            // Handles kinds 19 and above and all negatives, with the same comparison as the
            // numbered cases.
            default: {
                boolean isObserver = obj instanceof Observer;
                boolean equal = false;
                if (isObserver && (obj instanceof FunctionAdapter)) {
                    equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            }
        }
    }

    /**
     * Depends only on function, which equals also compares, so two equal adapters always share a
     * hash code whatever their kinds.
     */
    public final int hashCode() {
        // Every branch returns the same value; kind plays no part in the hash.
        switch (kind) {
            case 0:
                return function.hashCode();
            case 1:
                return function.hashCode();
            case 2:
                return function.hashCode();
            case 3:
                return function.hashCode();
            case 4:
                return function.hashCode();
            case 5:
                return function.hashCode();
            case 6:
                return function.hashCode();
            case 7:
                return function.hashCode();
            case 8:
                return function.hashCode();
            case 9:
                return function.hashCode();
            case 10:
                return function.hashCode();
            case 11:
                return function.hashCode();
            case 12:
                return function.hashCode();
            case 13:
                return function.hashCode();
            case 14:
                return function.hashCode();
            case 15:
                return function.hashCode();
            case 16:
                return function.hashCode();
            case 17:
                return function.hashCode();
            case 18:
                return function.hashCode();
            default:
                return function.hashCode();
        }
    }

    /** The null check SpeedFragment.initialize makes of the view model factory it takes. */
    public static void checkNotNull(Object value) {
        // Throws NullPointerException with no message on null and returns nothing, so the caller
        // goes on using its own reference.
        java.util.Objects.requireNonNull(value);
    }
}
