/*
 * Selection of a video asset together with its trim mode and clip part list, all three checked
 * non-null when built. It overrides the base getters so callers of getTrimMode and getClipParts
 * get these values, and equals, hashCode and toString all use the same three values.
 */
package app.editor3;

import app.render.filter.FilterUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import java.util.List;
import trim.TrimMode;

public final class VideoSelection extends MediaSelection {
    public final MediaAsset.Video video;
    /**
     * Shadows the inherited trimMode field, which stays TrimMode.Normal; read the value through
     * getTrimMode.
     */
    public final TrimMode trimMode3;
    public final List clipParts3;

    public VideoSelection(MediaAsset.Video video, TrimMode trimMode, List list) {
        super();
        Intrinsics.checkNotNullParameter(video, "mediaAsset");
        Intrinsics.checkNotNullParameter(trimMode, "trimMode");
        Intrinsics.checkNotNullParameter(list, "clipParts");
        this.video = video;
        this.trimMode3 = trimMode;
        this.clipParts3 = list;
    }

    @Override
    public List getClipParts() {
        return this.clipParts3;
    }

    @Override
    public TrimMode getTrimMode() {
        return this.trimMode3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSelection)) {
            return false;
        }
        VideoSelection videoSelection = (VideoSelection) obj;
        if (!Intrinsics.areEqual(this.video, videoSelection.video)) {
            return false;
        }
        if (this.trimMode3 != videoSelection.trimMode3) {
            return false;
        }
        return Intrinsics.areEqual(this.clipParts3, videoSelection.clipParts3);
    }

    @Override
    public final int hashCode() {
        // Folds the hashes as 31*(31*video + trimMode) + clipParts, over the same fields equals
        // compares; with hashes 2, 0 and 1 that is 31*62 + 1 = 1923.
        return this.clipParts3.hashCode() + ((this.trimMode3.hashCode() + (this.video.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Video(mediaAsset=");
        sb.append(this.video);
        sb.append(", trimMode=");
        sb.append(this.trimMode3);
        sb.append(", clipParts=");
        return FilterUtils.appendListAndString(sb, this.clipParts3, ")");
    }
}
