/*
 * Gallery event that carries one image asset to preview, compared, hashed and printed by that
 * asset alone, so two events for equal images are equal.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;

public final class ShowImagePreview implements GalleryEvent {
    public final MediaAsset.Image mediaAsset;

    public ShowImagePreview(MediaAsset.Image image) {
        this.mediaAsset = image;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowImagePreview)) {
            return false;
        }
        ShowImagePreview showImagePreview = (ShowImagePreview) obj;
        // areEqual treats two null assets as equal and a single null as different.
        if (!Intrinsics.areEqual(this.mediaAsset, showImagePreview.mediaAsset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences mediaAsset, so an event built with a null asset throws
        // here; equal events always share their asset's hash.
        return this.mediaAsset.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowImagePreview(mediaAsset=" + this.mediaAsset + ")";
    }
}
