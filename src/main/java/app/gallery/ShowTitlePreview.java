/*
 * Gallery event that carries one title asset to preview, compared, hashed and printed by that
 * asset alone, so two events for equal titles are equal.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;

public final class ShowTitlePreview implements GalleryEvent {
    public final MediaAsset.Title mediaAsset;

    public ShowTitlePreview(MediaAsset.Title title) {
        this.mediaAsset = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowTitlePreview)) {
            return false;
        }
        ShowTitlePreview showTitlePreview = (ShowTitlePreview) obj;
        // areEqual treats two null assets as equal and a single null as different.
        if (!Intrinsics.areEqual(this.mediaAsset, showTitlePreview.mediaAsset)) {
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
        return "ShowTitlePreview(mediaAsset=" + this.mediaAsset + ")";
    }
}
