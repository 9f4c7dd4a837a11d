/*
 * Value object pairing a video asset with its clip parts; equality and the hash use both fields.
 * clipParts is checked for null at construction, but mediaAsset is not. equals compares mediaAsset
 * with null-safe areEqual, while hashCode calls mediaAsset.hashCode() directly and so needs it
 * non-null.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;

import java.util.List;

public final class ShowVideoPreview implements Marker2 {
    public final MediaAsset.Video mediaAsset;
    public final List clipParts;

    public ShowVideoPreview(MediaAsset.Video video, List clipParts) {
        Intrinsics.checkNotNullParameter(clipParts, "clipParts");
        this.mediaAsset = video;
        this.clipParts = clipParts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowVideoPreview)) {
            return false;
        }
        ShowVideoPreview showVideoPreview = (ShowVideoPreview) other;
        MediaAsset.Video otherAsset = showVideoPreview.mediaAsset;
        if (!Intrinsics.areEqual(this.mediaAsset, otherAsset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clipParts, showVideoPreview.clipParts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.mediaAsset.hashCode() * 31;
        // For asset hash a and parts hash p the result is 31a + p, wrapping on overflow like any
        // int arithmetic.
        return this.clipParts.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "ShowVideoPreview(mediaAsset=" + this.mediaAsset + ", clipParts=" + this.clipParts + ")";
    }
}
