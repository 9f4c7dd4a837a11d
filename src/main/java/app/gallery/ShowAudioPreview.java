/*
 * Gallery action asking for a preview of one audio asset together with its clip parts; equality
 * and hashing use both fields, so two actions match only when both the asset and the parts list
 * are equal.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.MediaAsset;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShowAudioPreview implements GalleryAction {
    public final MediaAsset.Audio mediaAsset;
    public final List clipParts;

    public ShowAudioPreview(MediaAsset.Audio audio, List list) {
        // Only clipParts is checked for null here; mediaAsset is stored as given.
        Intrinsics.checkNotNullParameter(list, "clipParts");
        this.mediaAsset = audio;
        this.clipParts = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAudioPreview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaAsset, ((ShowAudioPreview) obj).mediaAsset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clipParts, ((ShowAudioPreview) obj).clipParts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the asset hash plus the parts hash; for example, 2 and 5 give 67.
        return this.clipParts.hashCode() + (this.mediaAsset.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ShowAudioPreview(mediaAsset=" + this.mediaAsset + ", clipParts=" + this.clipParts + ")";
    }
}
