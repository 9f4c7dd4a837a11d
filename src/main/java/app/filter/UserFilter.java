/*
 * Groups a raw List, stored as playerVideoFilterList, under a key name, weight, sequence number
 * and visibility flag. It extends PlayerVideoFilter directly rather than SequencedFilter. equals,
 * hashCode and toString cover those four fields plus the list, and the list is compared, hashed
 * and printed through its own List methods.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserFilter extends PlayerVideoFilter {

    /**
     * Hides the inherited filterKeyName; the constructor sets both copies from the same argument.
     */
    public final String filterKeyName;
    /**
     * Hides the inherited weight that getWeight() returns.
     */
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean isVisible;

    /**
     * Raw List, so element types are not checked at compile time.
     */
    public final List playerVideoFilterList;

    public UserFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, List playerVideoFilterList) {

        super(filterKeyName, weight);
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;

        // The reference is stored as given, so later changes to the caller's list change this
        // object's equality, hash and printed form.
        this.playerVideoFilterList = playerVideoFilterList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof UserFilter)) {
            return false;
        }

        UserFilter other = (UserFilter) obj;

        String filterKeyName = other.filterKeyName;
        if (!Intrinsics.areEqual(this.filterKeyName, filterKeyName)) {
            return false;
        }

        FilterWeight weight = other.weight;
        if (this.weight != weight) {
            return false;
        }

        int sequenceNumber = other.sequenceNumber;
        if (this.sequenceNumber != sequenceNumber) {
            return false;
        }

        boolean isVisible = other.isVisible;
        if (this.isVisible != isVisible) {
            return false;
        }

        List playerVideoFilterList = other.playerVideoFilterList;
        // java.util.List equality is element by element in order, so [a, b] and [b, a] differ.
        return Intrinsics.areEqual(this.playerVideoFilterList, playerVideoFilterList);
    }

    @Override
    public int hashCode() {
        int hashCode = this.filterKeyName.hashCode();
        hashCode = (hashCode * 31) + this.weight.hashCode();
        hashCode = (hashCode * 31) + Integer.hashCode(this.sequenceNumber);
        hashCode = (hashCode * 31) + (this.isVisible ? 1 : 0);
        // The list's hashCode depends on its elements in order, matching the List equality used in
        // equals.
        hashCode = (hashCode * 31) + this.playerVideoFilterList.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UserFilter(filterKeyName=");
        stringBuilder.append(this.filterKeyName);
        stringBuilder.append(", weight=");
        stringBuilder.append(this.weight);
        stringBuilder.append(", sequenceNumber=");
        stringBuilder.append(this.sequenceNumber);
        stringBuilder.append(", isVisible=");
        stringBuilder.append(this.isVisible);
        stringBuilder.append(", playerVideoFilterList=");
        stringBuilder.append(this.playerVideoFilterList);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
