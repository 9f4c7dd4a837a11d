package luma.media;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Effect holding a list of audio assets; equality depends on the list contents, in order.
 */
public final class Audio extends ChangeType {
    /**
     * Stored without copying, so changes made by whoever built the list show through here and
     * change hashCode.
     */
    public final java.util.List<PlayAsset> assets;

    public Audio(final @NotNull ArrayList<PlayAsset> assets) {
        this.assets = assets;
    }

    public final @NotNull java.util.List<PlayAsset> getAssets() {
        return assets;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this != object) {
            if (!(object instanceof Audio)) {
                return false;
            } else {
                Audio other = (Audio) object;
                if (!Objects.equals(this.assets, other.assets)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if assets is null, although equals tolerates it.
        return this.assets.hashCode();
    }

    @NotNull
    @Override
    public final String toString() {
        return "Audio(assets=" + this.assets + ")";
    }

}
