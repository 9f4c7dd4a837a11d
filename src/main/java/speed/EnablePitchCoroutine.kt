/*
 * After 50 ms, tracks the enable-pitch event through the view model.
 */
package speed

import kotlinx.coroutines.delay

class EnablePitchCoroutine(private val viewModel: SpeedViewModel) {
    suspend operator fun invoke() {
        delay(50L)
        viewModel.trackEvent(name = "SpeedViewModel::enablePitch")
    }
}
