/*
 * Selection wrapping one image asset, rejected if null; trim mode and clip parts stay at the base
 * defaults of TrimMode.Normal and an empty list.
 */
package app.editor3;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;

public final class ImageSelection extends MediaSelection {
    public final MediaAsset.Image image;

    public ImageSelection(MediaAsset.Image image) {
        super();
        Intrinsics.checkNotNullParameter(image, "mediaAsset");
        this.image = image;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSelection)) {
            return false;
        }
        // Equality rests on the image alone, because the inherited trim mode and clip parts are
        // the same for every instance.
        return Intrinsics.areEqual(this.image, ((ImageSelection) obj).image);
    }

    @Override
    public final int hashCode() {
        return this.image.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Image(mediaAsset=");
        sb.append(this.image);
        sb.append(")");
        return sb.toString();
    }
}
