/*
 * Selection of an audio asset together with its trim mode and clip part list, all three checked
 * non-null when built. It overrides the base getters so callers of getTrimMode and getClipParts
 * get these values, and equals, hashCode and toString all use the same three values.
 */
package app.editor3;

import app.render.filter.FilterUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import java.util.List;
import trim.TrimMode;

public final class AudioSelection extends MediaSelection {
    public final MediaAsset.Audio audio;
    /**
     * Shadows the inherited trimMode field, which stays TrimMode.Normal; read the value through
     * getTrimMode.
     */
    public final TrimMode trimMode2;
    public final List clipParts2;

    public AudioSelection(MediaAsset.Audio audio, TrimMode trimMode, List list) {
        super();
        Intrinsics.checkNotNullParameter(audio, "mediaAsset");
        Intrinsics.checkNotNullParameter(trimMode, "trimMode");
        Intrinsics.checkNotNullParameter(list, "clipParts");
        this.audio = audio;
        this.trimMode2 = trimMode;
        this.clipParts2 = list;
    }

    @Override
    public List getClipParts() {
        return this.clipParts2;
    }

    @Override
    public TrimMode getTrimMode() {
        return this.trimMode2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioSelection)) {
            return false;
        }
        AudioSelection audioSelection = (AudioSelection) obj;
        if (!Intrinsics.areEqual(this.audio, audioSelection.audio)) {
            return false;
        }
        if (this.trimMode2 != audioSelection.trimMode2) {
            return false;
        }
        return Intrinsics.areEqual(this.clipParts2, audioSelection.clipParts2);
    }

    @Override
    public final int hashCode() {
        // Folds the hashes as 31*(31*audio + trimMode) + clipParts, over the same fields equals
        // compares; with hashes 1, 2 and 3 that is 31*33 + 3 = 1026.
        return this.clipParts2.hashCode() + ((this.trimMode2.hashCode() + (this.audio.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Audio(mediaAsset=");
        sb.append(this.audio);
        sb.append(", trimMode=");
        sb.append(this.trimMode2);
        sb.append(", clipParts=");
        return FilterUtils.appendListAndString(sb, this.clipParts2, ")");
    }
}
