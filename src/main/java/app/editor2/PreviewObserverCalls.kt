package app.editor2

import app.player.PlaybackController
import app.player.ui.setData
import app.player4.Jump
import app.player4.Seek
import app.timeline.AssetTrimming
import com.pelnodor.luma.domain.entity.AudioOscillogram
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended
import com.pelnodor.luma.ui.custom.player.PlayerOscillogramView
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow
import com.pelnodor.luma.widget.player.seek.SeekSliderView
import com.pelnodor.luma.widget.player.storyboard.StoryboardView
import kotlinx.coroutines.flow.MutableStateFlow
import player.VideoPlayer
import ui.touch.PlayerSeekGesture

/*
 * The calls the clip preview's state observers (EditorStateObserver, TrimLambda) make on the build's classes
 * under their names, each handing on to the member that does that work.
 */

/** The picked colour goes on [marker] (EditorStateObserver 1), as the marker panel's pick does. */
suspend fun PlayerViewModel.updateMarkerColor(marker: GalleryMarker, colorTag: ColorTag) =
    MarkerColorUpdater(marker, colorTag, this).update()

/** The preview is seeking while its seek state is a seek or a jump not yet done (EditorStateObserver 24). */
val PlayerViewModel.isSeeking: Boolean
    get() = currentValue.seekState is Seek || currentValue.seekState is Jump

/** The playhead's position (EditorStateObserver 24). */
val PlayerViewModel.currentPosition: Long
    get() = position

/** [MutableStateFlow.value] as the observers set it. */
fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}

/** The seek slider shows [positionMs] (EditorStateObserver 3, 4). */
fun SeekSliderView.setPosition(positionMs: Long) {
    currentPositionMs = positionMs
}

/** The seek slider shows [positionMs] (EditorStateObserver 24). */
fun SeekSliderView.setValue(positionMs: Int) {
    currentPositionMs = positionMs.toLong()
}

/** The info window shows the infos (EditorStateObserver 10), as [setData]. */
fun ProjectInfoWindow.bind(infos: List<ProjectInfoExtended>, smallInfo: String, type: InfoWindowType) = setData(infos, smallInfo, type)

/** The info window closes its dialogs before it hides (EditorStateObserver 10). */
fun ProjectInfoWindow.clear() = dismissAllDialogs()

/** The storyboard's thumbnails (EditorStateObserver 26). */
@Suppress("UNCHECKED_CAST")
fun StoryboardView.setThumbnails(thumbs: List<*>) = setThumbs(thumbs as List<android.graphics.Bitmap>)

fun PlayerOscillogramView.setAssetTrimming(trimming: AssetTrimming) {
    assetTrimming = trimming
}

fun PlayerOscillogramView.setAudioOscillogram(oscillogram: AudioOscillogram) {
    audioOscillogram = oscillogram
}

/** The player's command queue (EditorStateObserver 25). */
val VideoPlayer.eventQueue: PlaybackController
    get() = actionDispatcher

/** A seek gesture's range, as the drag start's two coordinates (EditorStateObserver 14). */
val PlayerSeekGesture.x: Int
    get() = startTime.toInt()

val PlayerSeekGesture.y: Int
    get() = endTime.toInt()
