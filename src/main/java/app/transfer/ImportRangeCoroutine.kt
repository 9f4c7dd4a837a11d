package app.transfer

import com.pelnodor.luma.service.ImportService
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

suspend fun ImportRangeCoroutine(
        importService: ImportService,
        startTime: Long,
        endTime: Long,
        durationSource: DistortionRingModFreq1Listener
) {
    // Stops here if the job was cancelled, before any state is emitted.
    coroutineContext.ensureActive()
    // A start after the end marks a partial range and swaps the bounds so the emitted start is the
    // smaller, e.g. 900 and 300 become 300 to 900. Otherwise the full range is used.
    importService.stateEmitter.update(
            if (startTime > endTime) {
                ImportStateDownloading(
                        startTime = endTime,
                        endTime = startTime,
                        isFullRange = false,
                        originalDuration = durationSource.originalDuration()
                )
            } else {
                ImportStateDownloading(
                        isFullRange = true,
                        originalDuration = durationSource.originalDuration()
                )
            }
    )
}
