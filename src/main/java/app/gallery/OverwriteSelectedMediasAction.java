/*
 * Marker2 action holding a list of gallery models, with equality and hash based only on that list.
 */
package app.gallery;

import app.render.filter.FilterUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OverwriteSelectedMediasAction implements Marker2 {
    public final List galleryModels;

    public OverwriteSelectedMediasAction(List list) {
        this.galleryModels = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverwriteSelectedMediasAction)) {
            return false;
        }
        // Lists are equal only when they hold equal elements in the same order, so [a, b] and [b,
        // a] give unequal actions.
        if (!Intrinsics.areEqual(this.galleryModels, ((OverwriteSelectedMediasAction) obj).galleryModels)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Equal actions get equal hashes because both use List.hashCode; a null list throws
        // NullPointerException here.
        return this.galleryModels.hashCode();
    }

    public final String toString() {
        return FilterUtils.appendListAndString(new StringBuilder("OverwriteSelectedMedias(galleryModels="), this.galleryModels, ")");
    }
}
