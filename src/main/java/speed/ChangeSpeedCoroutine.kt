/*
 * After 50 ms, launches the speed-change project update, covering video and audio, in the view
 * model's scope.
 */
package speed

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChangeSpeedCoroutine(private val viewModel: SpeedViewModel) {
    suspend operator fun invoke() {
        delay(50L)
        viewModel.coroutineScope.launch {
            ChangeSpeedTaskCoroutine(viewModel, "SpeedViewModel::changeSpeed", true, true)()
        }
    }
}
