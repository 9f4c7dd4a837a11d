/*
 * Converts marker lists between the gallery form and the asset form by copying name, creation and
 * modification dates, color tag and position. Each method returns a new ArrayList in the input's
 * order, and an empty input gives an empty list.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.gallery.GalleryMarker;
import com.pelnodor.luma.domain.entity.markers.AssetMarker;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerConverter {
    public static ArrayList toAssetMarkers(List list) {
        // Elements are read through a raw List, so a null element fails the non-null check below
        // and an element of another type throws ClassCastException.
        Intrinsics.checkNotNullParameter(list, "list");
        Iterable<GalleryMarker> iterable = list;
        // collectionSizeOrDefault returns the list's own size here, because every List is a
        // Collection, so the result never needs to grow.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (GalleryMarker galleryMarker : iterable) {
            Intrinsics.checkNotNullParameter(galleryMarker, "what");
            // The leading AssetMarker argument is always 0 here and is not read back by
            // toGalleryMarkers, so a round trip through both methods resets it to 0.
            arrayList.add(new AssetMarker(0, galleryMarker.getName(), galleryMarker.getDateCreated(), galleryMarker.getDateModified(), galleryMarker.getColorTag(), galleryMarker.getPosition()));
        }
        return arrayList;
    }

    public static ArrayList toGalleryMarkers(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Iterable<AssetMarker> iterable = list;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Only the five shared fields are carried over; anything else on the asset marker is left
        // behind.
        for (AssetMarker assetMarker : iterable) {
            Intrinsics.checkNotNullParameter(assetMarker, "what");
            arrayList.add(new GalleryMarker(assetMarker.getName(), assetMarker.getDateCreated(), assetMarker.getDateModified(), assetMarker.getColorTag(), assetMarker.getPosition()));
        }
        return arrayList;
    }
}
