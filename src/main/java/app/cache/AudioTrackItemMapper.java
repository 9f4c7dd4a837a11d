/*
 * Converts audio track items between cache entities and domain objects in both directions, one
 * list at a time. The cache form carries the owning media asset id, a temporary flag and a leading
 * long value that the domain form lacks. The caller therefore supplies those on the way into the
 * cache, and they are dropped on the way out.
 */
package app.cache;

import collections.CollectionUtils;

import com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem;
import com.pelnodor.luma.domain.entity.AudioTrackItem;
import com.pelnodor.luma.domain.entity.DomainExtractorType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AudioTrackItemMapper {
    /**
     * Copies the eight per-track values into a domain item, in input order. The media asset id and
     * temporary flag held by the cache entity are not carried over.
     */
    public static ArrayList toDomainAudioTrackItems(ArrayList list) {
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));

        Iterator it = list.iterator();
        while (it.hasNext()) {
            com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem cachedAudioTrackItem = (com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem) it.next();

            arrayList.add(
                    new AudioTrackItem(
                            cachedAudioTrackItem.getTrackIndex(),
                            cachedAudioTrackItem.getAudioCodec(),
                            cachedAudioTrackItem.getChannelCount(),
                            cachedAudioTrackItem.getSampleRateHz(),
                            cachedAudioTrackItem.getLanguage(),
                            cachedAudioTrackItem.getPcmEncoding(),
                            cachedAudioTrackItem.getAudioExtractorType(),
                            cachedAudioTrackItem.isFfmpegAudioProhibited()
                    )
            );
        }
        return arrayList;
    }

    /**
     * Every entity produced gets the same mediaAssetId and isTemporary, and 0L as its first
     * constructor argument.
     */
    public static ArrayList toCachedAudioTrackItems(int mediaAssetId, List modelList, boolean isTemporary) {
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(modelList, 10));
        Iterator iterator = modelList.iterator();

        com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem cachedItem;
        while (iterator.hasNext()) {
            AudioTrackItem model = (AudioTrackItem) iterator.next();
            DomainExtractorType extractorType = model.getAudioExtractorType();
            cachedItem =
                    new com.pelnodor.luma.data.cache.model.project.CachedAudioTrackItem(
                            0L,
                            mediaAssetId,
                            model.getTrackIndex(),
                            model.getAudioCodec(),
                            model.getChannelCount(),
                            model.getSampleRateHz(),
                            model.getLanguage(),
                            model.getPcmEncoding(),
                            extractorType != null ? extractorType : DomainExtractorType.Native,
                            model.isFfmpegAudioProhibited(),
                            isTemporary
                    );
            arrayList.add(cachedItem);
        }

        return arrayList;
    }
}
