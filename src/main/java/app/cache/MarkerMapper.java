/*
 * Converts project markers between domain and cache forms, where the cache form also stores the
 * owning project id. The bulk conversion toCachedMarkers calls toCachedMarker for each element, so
 * single and bulk conversions build identical entities.
 */
package app.cache;

import collections.CollectionUtils;

import com.pelnodor.luma.data.cache.model.project.CachedMarker;
import com.pelnodor.luma.domain.entity.markers.Marker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MarkerMapper {
    /**
     * The cached marker id becomes the domain id, and the stored project id is not copied. Empty
     * input yields an empty list, and elements that are not CachedMarker raise ClassCastException.
     */
    public static ArrayList toMarkers(List cachedList) {
        ArrayList markers = new ArrayList(CollectionUtils.collectionSizeOrDefault(cachedList, 10));
        Iterator iterator = cachedList.iterator();

        while (iterator.hasNext()) {
            CachedMarker cached = (CachedMarker) iterator.next();
            markers.add(
                    new Marker(
                            cached.getMarkerId(),
                            cached.getName(),
                            cached.getDateCreated(),
                            cached.getDateModified(),
                            cached.getColorTag(),
                            cached.getPosition()
                    )
            );
        }

        return markers;
    }

    /**
     * The model id goes first and the given projectId second, followed by the marker's name,
     * dates, colour tag and position unchanged.
     */
    public static CachedMarker toCachedMarker(Marker model, long projectId) {
        return new CachedMarker(
                model.getId(),
                projectId,
                model.getName(),
                model.getDateCreated(),
                model.getDateModified(),
                model.getColorTag(),
                model.getPosition()
        );
    }

    /**
     * Output order matches input order, and every entity gets the same projectId.
     */
    public static ArrayList toCachedMarkers(long projectId, List modelList) {
        ArrayList markers = new ArrayList(CollectionUtils.collectionSizeOrDefault(modelList, 10));
        Iterator iterator = modelList.iterator();

        while (iterator.hasNext()) {
            Marker model = (Marker) iterator.next();
            markers.add(toCachedMarker(model, projectId));
        }

        return markers;
    }
}
