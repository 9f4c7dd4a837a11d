package luma.media;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Audio effect of a clip: its audio filter assets (PlayerAudioFilterAsset, as the effect mapper builds them and
 * the audio export reads them); equality depends on the list contents, in order.
 */
public final class Audio extends ChangeType {
    /**
     * Stored without copying, so changes made by whoever built the list show through here and
     * change hashCode.
     */
    public final java.util.List<app.audio.effect.PlayerAudioFilterAsset> assets;

    public Audio(final @NotNull java.util.List<app.audio.effect.PlayerAudioFilterAsset> assets) {
        this.assets = assets;
    }

    public final @NotNull java.util.List<app.audio.effect.PlayerAudioFilterAsset> getAssets() {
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
