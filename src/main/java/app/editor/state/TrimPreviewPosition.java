/*
 * Pairs a non-null TrimSide with a position in milliseconds. Equality needs the same TrimSide
 * reference and the same position.
 */
package app.editor.state;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.TrimSide;

public final class TrimPreviewPosition {

    public final long positionMs;
    public final TrimSide trimSide;

    public TrimPreviewPosition(TrimSide trimSide, long positionMs) {
        Intrinsics.checkNotNullParameter(trimSide, "trimSide");
        this.trimSide = trimSide;
        this.positionMs = positionMs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrimPreviewPosition)) {
            return false;
        }
        TrimPreviewPosition trimPreviewPosition = (TrimPreviewPosition) obj;
        if (this.trimSide != trimPreviewPosition.trimSide) {
            return false;
        }
        return this.positionMs == trimPreviewPosition.positionMs;
    }

    public int hashCode() {
        // Long.hashCode folds the upper 32 bits into the lower ones, so non-negative positions
        // below 2^31 hash to themselves: 1000 ms adds 1000 to 31 times the side's hash.
        return Long.hashCode(this.positionMs) + (this.trimSide.hashCode() * 31);
    }

    public String toString() {
        return "TrimPreviewPosition(trimSide=" + this.trimSide + ", positionMs=" + this.positionMs + ")";
    }
}
