/*
 * Wraps one list of player asset transitions as a value message. Equality and hashing come from
 * the list itself, and the text form adds the list between a fixed prefix and a closing
 * parenthesis.
 */
package app.player;

import app.render.filter.FilterUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UpdatePlayerAssetsTransitions extends com.bumptech.glide.c_2 {
    public final List playerAssetTransitions;

    public UpdatePlayerAssetsTransitions(List playerAssetTransitions) {
        // Stores the reference unchecked and without a copy; hashCode calls the list directly, so
        // the list must be non-null before the message is hashed.
        this.playerAssetTransitions = playerAssetTransitions;
    }

    public final List getPlayerAssetTransitions() {
        return this.playerAssetTransitions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdatePlayerAssetsTransitions)) {
            return false;
        }
        List transitions = this.playerAssetTransitions;
        List otherTransitions = ((UpdatePlayerAssetsTransitions) other).playerAssetTransitions;

        // areEqual is null-safe and otherwise uses List.equals, so two messages match when their
        // lists hold equal elements in the same order.
        if (!Intrinsics.areEqual(transitions, otherTransitions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List transitions = this.playerAssetTransitions;
        return transitions.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UpdatePlayerAssetsTransitions(playerAssetTransitions=");
        String result = FilterUtils.appendListAndString(builder, this.playerAssetTransitions, ")");
        return result;
    }
}
