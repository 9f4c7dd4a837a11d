package app.continuation

import com.pelnodor.luma.domain.entity.MediaAsset
import java.net.URI

/**
 * One download of a project's asset as DownloadManager tracks it: the file it is written to, the
 * progress the repository last reported and whether it has ended.
 */
class DownloadEntry(val projectId: Long, val asset: MediaAsset) {
    /** Where the file is written, once the repository names it. */
    @JvmField
    var uri: URI? = null

    /** The first value of the last progress report: bytes written so far. */
    var startTime: Long = 0L

    /** The second value of the last progress report: bytes in all. */
    var endTime: Long = 0L

    /** Set when the download has ended, however it ended. */
    var cancelled: Boolean = false

    val downloaded: Long
        get() = startTime

    val total: Long
        get() = endTime

    val isComplete: Boolean
        get() = cancelled
}
