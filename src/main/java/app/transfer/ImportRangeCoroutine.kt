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
    // Differing bounds mark a partial range, emitted with the smaller first, e.g. 900 and 300
    // become 300 to 900. Equal bounds mean the full range.
    importService.stateEmitter.update(
            if (startTime != endTime) {
                ImportStateDownloading(
                        startTime = minOf(startTime, endTime),
                        endTime = maxOf(startTime, endTime),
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
