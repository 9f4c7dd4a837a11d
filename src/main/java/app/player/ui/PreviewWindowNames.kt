package app.player.ui

import app.storyline.StoryLineViewModel
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow
import android.os.Handler
import android.os.Looper
import android.util.Size
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.HandlerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.ui.binding.ImagePreviewBinding
import app.viewmodel.StateViewModel
import com.pelnodor.luma.domain.entity.MediaAsset

/*
 * The info window's data and close calls as the preview's updater makes them, and the storyline's
 * insert icon under the name the preview uses.
 */

/** Shows the project's info rows, short info and window type (updateProjectInfo). */
fun ProjectInfoWindow.setData(infos: List<ProjectInfoExtended>, smallInfo: String, type: InfoWindowType) {
    updateProjectInfo(infos, smallInfo, type)
}

/** Closes the window's open dialogs. */
fun ProjectInfoWindow.close() {
    dismissAllDialogs()
}

/** The insert-clip button's icon for the current paste mode (getInsertModeIcon). */
fun StoryLineViewModel.insertClipIcon(isTrimming: Boolean): Int = getInsertModeIcon(isTrimming)

/*
 * Names that ImagePreviewFragment and its PlayerViewUpdater use, each handing on to the member
 * that holds the value.
 */

/** This state with the full screen and panel flags given (bitmap, asset and title kept). */
fun ViewState.copy(
    isFullScreen: Boolean = isFullScreenMode,
    isPlayerPanelsVisible: Boolean = this.isPlayerPanelsVisible,
): ViewState = ViewState(bitmap, asset, isFullScreen, imageTitle, isPlayerPanelsVisible)

/** The preview's current state (the Java view model's getCurrentValue, typed). */
fun PreviewViewModel.getCurrentValue(): ViewState = currentValue as ViewState

/** The size the image is decoded at: its aspect ratio fitted into [maxSide] (PreviewViewModel.scaledSize). */
fun PreviewViewModel.computeFitSize(image: MediaAsset.Image, maxSide: Int): Size =
    PreviewViewModel.scaledSize(image, maxSide)

/** The state stream of a view model, called as a function. */
fun <S> StateViewModel<S>.getStateLiveData(): MutableLiveData<S> = stateLiveData

/** The preview's root layout, which the player screen calls rootPlayerFragment. */
val ImagePreviewBinding.rootPlayerFragment: ConstraintLayout get() = root

private val delayedHandler = Handler(Looper.getMainLooper())

/**
 * Runs [action] after [delayMs] on the main thread, once: a call drops the action an earlier call
 * of the same fragment left pending; nothing runs once the fragment's view is gone.
 */
fun Fragment.delayedOnce(delayMs: Long, action: () -> Unit) {
    delayedHandler.removeCallbacksAndMessages(this)
    HandlerCompat.postDelayed(delayedHandler, { if (view != null) action() }, this, delayMs)
}

/** The player view model of the image preview (its infoViewModel, the shared app.player4.PlayerViewModel). */
val ImagePreviewFragment.playerViewModel: app.player4.PlayerViewModel get() = infoViewModel

/** The image preview's refresh of the player (PlayerStateSuspendAction): the player's tracks are rebuilt. */
fun app.player4.PlayerViewModel.refresh() = refreshTracks()
