/*
 * Converts a list of domain asset markers into cache entities, stamping each one with the media
 * asset id it belongs to. Only this direction is provided, and the static method needs no
 * instance.
 */
package app.cache;

import collections.CollectionUtils;

import com.pelnodor.luma.data.cache.model.project.CachedAssetMarker;
import com.pelnodor.luma.domain.entity.markers.AssetMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AssetMarkerMapper {
    /**
     * Returns a new list in input order. An empty input gives an empty list, a null input ends in
     * an exception, and any element that is not an AssetMarker raises ClassCastException at the
     * cast.
     */
    public static ArrayList toCachedAssetMarkers(int mediaAssetId, List modelList) {
        ArrayList markers = new ArrayList(CollectionUtils.collectionSizeOrDefault(modelList, 10));
        Iterator iterator = modelList.iterator();

        while (iterator.hasNext()) {
            AssetMarker model = (AssetMarker) iterator.next();
            markers.add(
                    new com.pelnodor.luma.data.cache.model.project.CachedAssetMarker(
                            model.getId(),
                            mediaAssetId,
                            model.getName(),
                            model.getDateCreated(),
                            model.getDateModified(),
                            model.getColorTag(),
                            model.getPosition()
                    )
            );
        }

        return markers;
    }
}
