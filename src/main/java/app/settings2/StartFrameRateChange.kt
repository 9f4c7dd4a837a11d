/*
 * Starts a frame-rate change while a cleanup task runs alongside it.
 */
package app.settings2

import com.pelnodor.luma.domain.entity.FrameRateType
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.startFrameRateChange(frameRateType: FrameRateType) {
    // This launch isn't awaited and runs at the same time as the reload below.
    this@startFrameRateChange.viewModelScope.launch(launchContext()) { this@startFrameRateChange.runCleanupOnMain() }
    // NonCancellable keeps the reload and dialog update going after caller cancellation.
    withContext(NonCancellable) { this@startFrameRateChange.applyFrameRateChange(frameRateType) }
}
