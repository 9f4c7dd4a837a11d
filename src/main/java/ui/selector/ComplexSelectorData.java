/*
 * Value wrapper around a non-null item list for a complex selector. Equality, hash and text all
 * delegate to the list, so two instances with equal lists, in the same order, compare equal.
 */
package ui.selector;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ComplexSelectorData {
    public final List items;

    public ComplexSelectorData(List items) {
        // A null list throws here at construction, so hashCode can call items.hashCode directly.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ComplexSelectorData)) {
                return false;
            } else {
                ComplexSelectorData that = (ComplexSelectorData) other;
                if (!Intrinsics.areEqual(this.items, that.items)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        return "ComplexSelectorData(items=" + this.items + ")";
    }
}
