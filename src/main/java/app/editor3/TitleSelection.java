/*
 * Selection wrapping one title asset, rejected if null; trim mode and clip parts stay at the base
 * defaults of TrimMode.Normal and an empty list.
 */
package app.editor3;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;

public final class TitleSelection extends MediaSelection {
    public final MediaAsset.Title title;

    public TitleSelection(MediaAsset.Title title) {
        super();
        Intrinsics.checkNotNullParameter(title, "mediaAsset");
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleSelection)) {
            return false;
        }
        // Equality rests on the title alone, because the inherited trim mode and clip parts are
        // the same for every instance.
        return Intrinsics.areEqual(this.title, ((TitleSelection) obj).title);
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Title(mediaAsset=");
        sb.append(this.title);
        sb.append(")");
        return sb.toString();
    }
}
