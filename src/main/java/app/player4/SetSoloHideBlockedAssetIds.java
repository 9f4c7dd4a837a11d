/*
 * Project action carrying a list of asset ids, equal to another only when the two lists are equal.
 */
package app.player4;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import app.render.filter.FilterUtils;

public final class SetSoloHideBlockedAssetIds extends ProjectAction {
    public final List assetIds;

    public SetSoloHideBlockedAssetIds(List assetIds) {
        // Keeps the caller's list reference, so later changes to that list alter this action's
        // equality and hash.
        this.assetIds = assetIds;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SetSoloHideBlockedAssetIds) && Intrinsics.areEqual(this.assetIds, ((SetSoloHideBlockedAssetIds) obj).assetIds);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Calls the list directly, so it needs a non-null list, unlike the null-safe areEqual used
        // in equals.
        return this.assetIds.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return FilterUtils.appendListAndString(new StringBuilder("SetSoloHideBlockedAssetIds(assetIds="), this.assetIds, ")");
    }
}
