package codec

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo

/**
 * Decoder choice helpers of the video decoders (player2.VideoDecoder, app.frame.VideoFrameGrabber,
 * and the transcoders app.player.events.VideoTranscoder and video.transcode.ReverseTranscoder):
 * which track is video, which of the codecs MediaCodecUtil lists are software or hardware ones, and
 * whether a named codec declares a profile.
 */
object AudioFormatter {

    /** A video track: its mime type starts with "video/". */
    @JvmStatic
    fun isVideo(mime: String?): Boolean = mime != null && mime.startsWith("video/")

    @JvmStatic
    fun isSupportedVideoMime(mime: String?): Boolean = isVideo(mime)

    /** The codecs that run in software only. */
    @JvmStatic
    fun softwareCodecs(codecInfos: List<MediaCodecInfo>): ArrayList<MediaCodecInfo> =
        codecInfos.filterTo(ArrayList()) { it.softwareOnly }

    /** The hardware-accelerated codecs, preferred when the asset asks for hardware decoding. */
    @JvmStatic
    fun filterUsable(codecInfos: List<MediaCodecInfo>): List<MediaCodecInfo> =
        codecInfos.filter { it.hardwareAccelerated }

    /**
     * Whether the codec called [name] declares [profile] (a profile of 0 or less asks for none). A
     * name that is not in the list is not suitable.
     */
    @JvmStatic
    fun isCodecSuitable(codecInfos: List<MediaCodecInfo>, profile: Int, name: String): Boolean {
        val info = codecInfos.firstOrNull { it.name == name } ?: return false
        if (profile <= 0) return true
        val levels = info.capabilities?.profileLevels ?: return true
        return levels.any { it.profile == profile }
    }

    @JvmStatic
    fun supportsProfile(codecInfos: List<MediaCodecInfo>, profile: Int, name: String): Boolean =
        isCodecSuitable(codecInfos, profile, name)
}
