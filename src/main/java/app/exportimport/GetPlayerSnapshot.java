package app.exportimport;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.Resolution;

/**
 * Effect that requests a player snapshot. Equality and hash depend only on resolution, which must
 * not be null.
 */
public final class GetPlayerSnapshot extends ExportEffect {
    public final Resolution resolution;

    public GetPlayerSnapshot(Resolution resolution) {
        super();
        r_2.m(resolution, "resolution");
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
        if (!r_2.e(this.resolution, getPlayerSnapshot.resolution)) {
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
