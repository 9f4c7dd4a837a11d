package app.media3

import android.media.MediaCodecList
import android.media.MediaFormat

/** Whether this device can take over 4K (3840x2160) stock video: some H.264 decoder supports the size. */
object FullHDStorage {
    fun canTakeOver(): Boolean =
        try {
            MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
                !info.isEncoder && info.supportedTypes.any { it.equals(MediaFormat.MIMETYPE_VIDEO_AVC, ignoreCase = true) } &&
                    info.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).videoCapabilities?.isSizeSupported(3840, 2160) == true
            }
        } catch (e: Exception) {
            false
        }
}
