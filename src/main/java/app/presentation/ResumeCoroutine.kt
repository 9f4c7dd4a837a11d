/*
 * Restarts the external presentation only while one is showing; first() reads the current state
 * without waiting.
 */
package app.presentation

import kotlinx.coroutines.flow.first

class ResumeCoroutine(private val controller: ExternalDisplayController) {
  suspend operator fun invoke() {
    if (controller.presentingState.first() == true) {
      controller.syncPresentation()
    }
  }
}
