/*
 * Value pair of lists naming the play assets that carry a paired start transition and those that
 * carry a paired end transition, compared and hashed by list contents.
 */
package app.preview2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PairedTransitions {
    public final List playAssetIdsWithPairedStartTransition;
    public final List playAssetIdsWithPairedEndTransition;

    /**
     * Stores the given lists themselves, so later changes through the caller's references show up
     * in this object and in its hash.
     */
    public PairedTransitions(ArrayList playAssetIdsWithPairedStartTransition, ArrayList playAssetIdsWithPairedEndTransition) {
        super();
        this.playAssetIdsWithPairedStartTransition = playAssetIdsWithPairedStartTransition;
        this.playAssetIdsWithPairedEndTransition = playAssetIdsWithPairedEndTransition;
    }

    /**
     * Equal only when both lists match element by element in order, per the List contract; a null
     * list compares equal only to null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PairedTransitions)) {
            return false;
        } else {
            PairedTransitions that = (PairedTransitions)other;
            // The comparison goes through Intrinsics.areEqual, so it depends on that helper rather than calling
            // equals directly.
            if (!Intrinsics.areEqual(this.playAssetIdsWithPairedStartTransition, that.playAssetIdsWithPairedStartTransition)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playAssetIdsWithPairedEndTransition, that.playAssetIdsWithPairedEndTransition)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Unlike equals, this dereferences both lists, so it requires them non-null; it combines the
     * two list hashes with multiplier 31.
     */
    @Override
    public final int hashCode() {
        int result = this.playAssetIdsWithPairedStartTransition.hashCode();
        result = result * 31 + this.playAssetIdsWithPairedEndTransition.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "PairedTransitions(playAssetIdsWithPairedStartTransition=" + this.playAssetIdsWithPairedStartTransition + ", playAssetIdsWithPairedEndTransition=" + this.playAssetIdsWithPairedEndTransition + ")";
    }
}
