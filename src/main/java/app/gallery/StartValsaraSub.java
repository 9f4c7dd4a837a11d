/*
 * Immutable Marker2 value carrying the subscription product to start. Two instances are equal
 * exactly when their products are equal, and hashCode and toString come from the product alone.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct;

public final class StartValsaraSub implements Marker2 {
    public final ValsaraSubProduct valsaraSubProduct;

    public StartValsaraSub(ValsaraSubProduct valsaraSubProduct) {
        // Null products are rejected, so hashCode can delegate to the product without a null
        // check.
        Intrinsics.checkNotNullParameter(valsaraSubProduct, "valsaraSubProduct");
        this.valsaraSubProduct = valsaraSubProduct;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartValsaraSub)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valsaraSubProduct, ((StartValsaraSub) obj).valsaraSubProduct)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.valsaraSubProduct.hashCode();
    }

    @Override
    public final String toString() {
        return "StartValsaraSub(valsaraSubProduct=" + this.valsaraSubProduct + ")";
    }
}
