/*
 * Re-reads the route's display, then restarts or opens the presentation dialog as needed.
 */
package app.presentation

class UpdatePresentationCoroutine(
  private val controller: ExternalDisplayController
) {
  suspend operator fun invoke() {
    controller.updatePresentation()
  }
}
