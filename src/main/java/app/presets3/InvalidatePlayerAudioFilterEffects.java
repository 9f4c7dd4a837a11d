/*
 * A PlayerEffectAction value that carries a non-null list of selected media assets for audio
 * filter effects. Equality and hashing depend only on that list, so two actions built from equal
 * lists compare equal and hash alike.
 */
package app.presets3;

import app.render.filter.FilterUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InvalidatePlayerAudioFilterEffects extends PlayerEffectAction {

    /**
     * Kept by reference, so changing the list afterwards changes what equals and hashCode return.
     */
    public final List selectedMediaAssets;

    public InvalidatePlayerAudioFilterEffects(List selectedMediaAssetList) {
        Intrinsics.checkNotNullParameter(selectedMediaAssetList, "selectedMediaAssetList");
        this.selectedMediaAssets = selectedMediaAssetList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InvalidatePlayerAudioFilterEffects)) return false;
        InvalidatePlayerAudioFilterEffects other = (InvalidatePlayerAudioFilterEffects) obj;
        if (!Intrinsics.areEqual(this.selectedMediaAssets, other.selectedMediaAssets)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.selectedMediaAssets.hashCode();
    }

    @Override
    public final String toString() {
        // The text is the class label, then the list through FilterUtils, then the closing
        // parenthesis.
        StringBuilder builder = new StringBuilder("InvalidatePlayerAudioFilterEffects(selectedMediaAssetList=");
        return FilterUtils.appendListAndString(builder, this.selectedMediaAssets, ")");
    }
}
