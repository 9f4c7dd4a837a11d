/*
 * Waits 500 milliseconds, then sets the volume control's callbacksSuppressed flag to false.
 */
package app.volume

import com.pelnodor.luma.widget.VolumeControlView
import kotlinx.coroutines.delay

private suspend fun hideVolumeAfterDelay(volumeControl: VolumeControlView) {
    delay(500)
    volumeControl.callbacksSuppressed = false
}
