/*
 * Converts an audio media info entity into a cached gallery audio item by copying its file, timing
 * and audio-stream attributes into the defaults factory, tagging the result with the gallery path
 * the caller supplies.
 */
package app.mapping2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia;
import com.pelnodor.luma.domain.entity.media.AudioMediaInfoEntity;

public abstract class AudioInfoMappingKt {
    /**
     * The factory's arguments are positional, so their order must match its parameter list
     * exactly; swapping two values of the same type would still compile but attach data to the
     * wrong attribute. The PCM encoding and the FFmpeg flag are boxed, and the trailing slots get
     * nulls and an empty list.
     */
    public static final CachedGalleryMedia.GalleryAudio toGalleryAudio(AudioMediaInfoEntity audioMediaInfoEntity, ExportImportPath gallery) {
        Intrinsics.checkNotNullParameter(audioMediaInfoEntity, "<this>");
        // 1966080 marks the constructor arguments that are left at their defaults
        return com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMediaDefaults.galleryAudio(audioMediaInfoEntity.getFilePath(), audioMediaInfoEntity.getFileSize(),
                audioMediaInfoEntity.getFileName(), audioMediaInfoEntity.getCreated(),
                audioMediaInfoEntity.getModified(), audioMediaInfoEntity.getFileName(),
                audioMediaInfoEntity.getUriString(), audioMediaInfoEntity.getDurationMs(),
                audioMediaInfoEntity.getCodec(), audioMediaInfoEntity.getAudioBitrate(),
                audioMediaInfoEntity.getSampleRateHz(), audioMediaInfoEntity.getChannelCount(),
                audioMediaInfoEntity.getAudioTrackList(), Integer.valueOf(audioMediaInfoEntity.getPcmEncoding()),
                Boolean.valueOf(audioMediaInfoEntity.isFfmpegAudioProhibited()),
                audioMediaInfoEntity.getAudioExtractorType(), gallery, null, null,
                null, null, CollectionsKt.emptyList(), 1966080, null);
    }
}
