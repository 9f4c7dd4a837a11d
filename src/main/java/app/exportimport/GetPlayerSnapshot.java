/*
 * Export effect carrying a single Resolution; equality, hash and text all come from that value
 * alone.
 */
package app.exportimport;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Resolution;

public final class GetPlayerSnapshot extends ExportEffect {
    public final Resolution resolution;

    public GetPlayerSnapshot(Resolution resolution) {
        super();
        // Null is rejected here, which lets hashCode call resolution.hashCode() without a check.
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        this.resolution = resolution;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetPlayerSnapshot)) {
            return false;
        }
        GetPlayerSnapshot getPlayerSnapshot = (GetPlayerSnapshot) obj;
        if (!Intrinsics.areEqual(this.resolution, getPlayerSnapshot.resolution)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.resolution.hashCode();
    }

    public String toString() {
        return "GetPlayerSnapshot(resolution=" + this.resolution + ")";
    }
}
