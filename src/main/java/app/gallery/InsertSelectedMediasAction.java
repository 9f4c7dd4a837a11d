/*
 * Marker2 action carrying a list of gallery models; equality and hash depend only on that list.
 */
package app.gallery;

import app.render.filter.FilterUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InsertSelectedMediasAction implements Marker2 {
    public final List galleryModels;

    public InsertSelectedMediasAction(List list) {
        this.galleryModels = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsertSelectedMediasAction)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe and defers to List.equals, so actions whose lists hold
        // equal elements in the same order are equal.
        if (!Intrinsics.areEqual(this.galleryModels, ((InsertSelectedMediasAction) obj).galleryModels)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null list makes hashCode throw NullPointerException.
        return this.galleryModels.hashCode();
    }

    public final String toString() {
        return FilterUtils.appendListAndString(new StringBuilder("InsertSelectedMedias(galleryModels="), this.galleryModels, ")");
    }
}
