/*
 * Builds a persisted AudioMediaInfoEntity from an in-memory MediaInfo.AudioMediaInfo by copying
 * each of its getters into the entity constructor. The caller-supplied archived value is placed
 * first.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.MediaInfo;
import com.pelnodor.luma.domain.entity.media.AudioMediaInfoEntity;

public abstract class AudioMediaInfoConverter {
    public static final AudioMediaInfoEntity toAudioMediaInfoEntity(
            MediaInfo.AudioMediaInfo info,
            long archived
    ) {
        // Argument order must match the AudioMediaInfoEntity constructor exactly, because swapping
        // two arguments of the same type would still compile. No value is transformed on the way.
        return new AudioMediaInfoEntity(
                archived,
                info.getUriString(),
                info.getFilePath(),
                info.getFileSize(),
                info.getFileName(),
                info.getCreated(),
                info.getModified(),
                info.getDurationMs(),
                info.getCodec(),
                info.getAudioBitrate(),
                info.getSampleRateHz(),
                info.getChannelCount(),
                info.getAudioTrackList(),
                info.getPcmEncoding(),
                info.isFfmpegAudioProhibited(),
                info.getAudioExtractorType()
        );
    }
}
