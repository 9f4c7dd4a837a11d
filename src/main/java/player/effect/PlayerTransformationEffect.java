package player.effect;

import kotlin.jvm.internal.Intrinsics;
import render.transform.GlobalTransformation2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs one global transformation with a list of per-asset entries, and compares and hashes by
 * both.
 */
public final class PlayerTransformationEffect {

    public final GlobalTransformation2 globalTransformation;
    public final List assets;

    /**
     * Stores the passed list itself, so later changes to that list show up in this object's equals
     * and hash.
     */
    public PlayerTransformationEffect(GlobalTransformation2 globalTransformation, ArrayList assets) {
        super();
        this.globalTransformation = globalTransformation;
        this.assets = assets;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayerTransformationEffect)) return false;
        PlayerTransformationEffect otherEffect = (PlayerTransformationEffect)other;
        // areEqual accepts a null field here, but hashCode calls methods on both fields, so both
        // must be non-null for hashing.
        if (!Intrinsics.areEqual(globalTransformation, otherEffect.globalTransformation)) return false;
        return Intrinsics.areEqual(assets, otherEffect.assets);
    }

    public final int hashCode() {
        int prime = 31;
        int result = globalTransformation.hashCode() * prime;
        // List hashing depends on element order, so the same assets in a different order give a
        // different hash and are unequal.
        return result + assets.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlayerTransformationEffect(globalTransformation=");
        sb.append(globalTransformation);
        sb.append(", assets=");
        sb.append(assets);
        sb.append(")");
        return sb.toString();
    }
}
