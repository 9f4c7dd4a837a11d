package app.mapping2

import com.pelnodor.luma.domain.entity.MediaInfo
import com.pelnodor.luma.domain.entity.media.AudioMediaInfoEntity

/** The stored entity of this audio info under [mediaId] (AudioMediaInfoConverter), as the media reader calls it. */
fun MediaInfo.AudioMediaInfo.toEntity(mediaId: Long): AudioMediaInfoEntity =
    AudioMediaInfoConverter.toAudioMediaInfoEntity(this, mediaId)
