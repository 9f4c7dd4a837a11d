/*
 * Dismisses any open presentation dialog and recreates it for the current display.
 */
package app.presentation

class SyncPresentationCoroutine(
  private val controller: ExternalDisplayController
) {
  suspend operator fun invoke() {
    controller.syncPresentation()
  }
}
