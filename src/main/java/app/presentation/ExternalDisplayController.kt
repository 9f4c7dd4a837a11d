package app.presentation

import android.content.Context
import android.content.DialogInterface
import android.hardware.display.DisplayManager
import android.media.MediaRouter
import android.util.Log
import android.view.Display
import app.async.ContextScope
import app.editor.preview.ExternalPresentation
import app.editor.preview.ExternalPreviewPresentation
import app.editor.preview.PresentationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import events.PlayerEvent
import result.ResultCode

/**
 * Manages the presentation on an external display.
 * This class handles the lifecycle of the [ExternalPresentation] dialog and responds to
 * availability changes in display sources.
 *
 * It also extends [MediaRouter.SimpleCallback] to detect display connections dynamically.
 *
 * @property context The UI context required to access system services like [DisplayManager].
 */
class ExternalDisplayController(
  private val context: Context,

  ) : MediaRouter.SimpleCallback(), DialogInterface.OnDismissListener {

  private val logTag = "ExternalMonitorController"
  private val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
  private val mediaRouter = context.getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter

  /**
   * State indicating whether an external presentation is currently active.
   */
  private val presentingFlow = MutableStateFlow(false)
  val presentingState = presentingFlow.asStateFlow()

  /**
   * State indicating whether the selected route offers a presentation display.
   */
  private val availableFlow = MutableStateFlow(false)
  val availableState = availableFlow.asStateFlow()

  // The presentation dialog instance
  private var presentation: ExternalPresentation? = null

  // Configuration for the presentation content
  private var presentationMode: PlayerEvent? = null

  /**
   * Checks for available display sources and starts the presentation if possible.
   *
   * @return Result indicating success or the type of failure (e.g., No Display).
   */
  suspend fun checkAndShow(): ResultCode {
    val mode = PresentationHelper.INSTANCE
    return if (displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
        .firstOrNull() != null) {
      showPresentation(mode)
    } else {
      ResultCode.NOT_AVAILABLE_DISPLAY
    }
  }

  /**
   * Stores the presentation mode and updates the presentation.
   *
   * @param mode The [PresentationHelper] containing the mode configuration.
   * @return [ResultCode.SUCCESS] if the update was initiated, [ResultCode.ERROR] otherwise.
   */
  suspend fun showPresentation(
    mode: PresentationHelper,
  ): ResultCode {
    return try {
      presentationMode = mode
      updatePresentation()
      try {
        val shown = presentation != null
        presentingFlow.value = shown
        if (shown) ResultCode.SUCCESS else ResultCode.ERROR
      } catch (e: Exception) {
        Log.e(logTag, "showPresentation - error", e)
        presentingFlow.value = false
        ResultCode.ERROR
      }
    } catch (e: Exception) {
      Log.e(logTag, "showPresentation - error", e)
      presentingFlow.value = false
      ResultCode.ERROR
    }
  }

  /**
   * Re-evaluates the display state.
   * If the display changed, it restarts the presentation. If the display is valid but the
   * presentation dialog is closed, it creates a new one.
   */
  suspend fun updatePresentation() {
    val route = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO)
    val display: Display? = route.presentationDisplay

    // Update availability state based on physical display existence
    if (display != null) {
      availableFlow.emit(true)
    } else {
      availableFlow.emit(false)
    }

    // If we have a presentation but the display has changed, restart it
    presentation?.let {
      if (it.display != display) {
        syncPresentation()
      }
    }

    // If we don't have a presentation but we have a valid display and mode, show it
    if (presentation == null && display != null && presentationMode != null && display.isValid) {
      // Dialog operations run on the main thread
      withContext(Dispatchers.Main) {
        try {
          if (presentation != null) return@withContext
          // Create and show the dialog
          val newPresentation =
            ExternalPreviewPresentation(context, display)

          // Dismissal from any source, including the system, resets presentingState to false.
          newPresentation.setOnDismissListener(this@ExternalDisplayController)
          newPresentation.show()

          // Assigned only after show() returns, so a failed show leaves presentation null and a
          // later update retries.
          presentation = newPresentation
        } catch (ex: Exception) {
          Log.e(logTag, "Failed to update presentation", ex)
        }
      }
    }
  }

  /**
   * Restarts the presentation on the main thread.
   * Useful when the display configuration changes.
   */
  suspend fun syncPresentation() {
    withContext(Dispatchers.Main) {
      try {
        // Clean up existing
        presentation?.dismiss()
        // Cleared before updatePresentation so its null check allows a fresh dialog.
        presentation = null
        // Not set back to true by the recreate; only showPresentation sets it true.
        presentingFlow.value = false
        updatePresentation()  // Re-create with new settings
      } catch (exception: Exception) {
        Log.e(logTag, "Sync failed: ${exception.message}")
      }
    }
  }

  /** Whether the selected route offers a presentation display, as the player view model reads it. */
  val isConnected: StateFlow<Boolean> get() = availableState

  /** Mirroring the player on the external display (the player view model's toggle): [checkAndShow]. */
  suspend fun enableMirroring(): ResultCode = checkAndShow()

  /**
   * Mirroring turned off (the player view model's toggle with no display connected): the presentation dialog is closed
   * and its mode dropped, so [updatePresentation] does not show it again.
   */
  suspend fun disableMirroring() {
    withContext(Dispatchers.Main) {
      presentationMode = null
      presentation?.dismiss()
      presentation = null
      presentingFlow.value = false
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    // Update presentation state when the dialog is dismissed
    if (dialog === presentation) presentation = null
    presentingFlow.value = false
  }

  // --- MediaRouter Callbacks ---

  override fun onRoutePresentationDisplayChanged(
    router: MediaRouter?,
    info: MediaRouter.RouteInfo?,
  ) {
    Log.d(logTag, "onRoutePresentationDisplayChanged info = $info")
    // Each route callback re-evaluates the display off the main thread; dialog work still hops to
    // Main inside.
    scope.launch { updatePresentation() }
  }

  override fun onRouteSelected(router: MediaRouter?, type: Int, info: MediaRouter.RouteInfo?) {
    Log.d(logTag, "onRouteSelected type = $type info = $info")
    scope.launch { updatePresentation() }
  }

  override fun onRouteUnselected(router: MediaRouter?, type: Int, info: MediaRouter.RouteInfo?) {
    Log.d(logTag, "onRouteUnselected $type info = $info")
    scope.launch { updatePresentation() }
  }

  // --- Coroutine Scope ---
  private val scope =
    ContextScope(Job() + Dispatchers.IO)

  init {
    // The controller follows the live-video route from its creation: a display that comes or goes re-evaluates it.
    // The display offered now is read at once: an update launched here could land after a route callback's and undo it.
    availableFlow.value = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO).presentationDisplay != null
    mediaRouter.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, this)
  }

  // members other files call
  private val projectStateFlow = MutableStateFlow<ExternalProjectState?>(null)

  /** The project the external display shows (the player's CollectProjectFlow mirrors it); null: none. */
  val projectFlow: kotlinx.coroutines.flow.Flow<ExternalProjectState?> get() = projectStateFlow

  /** [project] shown on the external display. */
  fun showProject(project: com.pelnodor.luma.domain.entity.Project?) {
    projectStateFlow.value = project?.let { ExternalProjectState(it) }
  }
}

/** The project shown on the external display. */
data class ExternalProjectState(val project: com.pelnodor.luma.domain.entity.Project)
