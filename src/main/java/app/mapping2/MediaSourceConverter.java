/*
 * Converts media-source models to and from their cached rows; reverse delegates to the static
 * fromCached, which can also be called directly.
 */
package app.mapping2;

import com.pelnodor.luma.data.cache.model.CachedMediaSource;
import com.pelnodor.luma.domain.entity.SourceLocation;
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource;
import com.pelnodor.luma.domain.entity.gallery.media.MediaSource;

import java.util.Objects;

import util.mapping.ValueMapper;

public final class MediaSourceConverter implements ValueMapper {
    public static MediaSource fromCached(CachedMediaSource cachedMediaSource) {
        MediaSource mediaSource;
        // The cached id serves both as the model id and as the key for looking up the main media
        // source; a true inUse maps back to InUse and a false one to Available.
        mediaSource = new MediaSource(cachedMediaSource.getId(), cachedMediaSource.getSourcePosition(), cachedMediaSource.isSelected(), MainMediaSource.Companion.getById(cachedMediaSource.getId()), cachedMediaSource.isInUse() ? SourceLocation.InUse.INSTANCE : SourceLocation.Available.INSTANCE);
        return mediaSource;
    }

    @Override
    public final Object transform(Object obj) {
        MediaSource mediaSource = (MediaSource) obj;
        // Stores the main media source's id, which fromCached later reuses for both id fields, and
        // marks in-use only for SourceLocation.InUse.
        return new CachedMediaSource(mediaSource.getMainMediaSource().getId(), mediaSource.getSourcePosition(), mediaSource.isSelected(), Objects.equals(mediaSource.getMediaSourceLocation(), SourceLocation.InUse.INSTANCE));
    }

    @Override
    public final Object reverse(Object obj) {
        return fromCached((CachedMediaSource) obj);
    }
}
