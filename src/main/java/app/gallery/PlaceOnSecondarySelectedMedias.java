/*
 * Gallery action carrying a list of gallery models, compared by value: two instances are equal
 * when their lists are equal element by element, and the hash is the list's own hash.
 */
package app.gallery;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceOnSecondarySelectedMedias implements GalleryAction {
    public final List galleryModels;

    public PlaceOnSecondarySelectedMedias(List list) {
        this.galleryModels = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceOnSecondarySelectedMedias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.galleryModels, ((PlaceOnSecondarySelectedMedias) obj).galleryModels)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.galleryModels.hashCode();
    }

    @Override
    public final String toString() {
        // toString follows the Kotlin data-class format.
        return "PlaceOnSecondarySelectedMedias(galleryModels=" + this.galleryModels + ")";
    }
}
