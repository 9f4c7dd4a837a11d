package app.player5

import app.player.PlaybackController
import app.player.ui.setData
import app.preview.RendererTextureView
import com.bumptech.glide.c_2
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow
import player.VideoPlayer

/*
 * The calls the transition preview's state observer (PlayerBindingAction) makes on the build's classes under its
 * names, each handing on to the member that does that work.
 */

/** The surface's player (PlayerBindingAction 13, 18). */
val RendererTextureView.player: VideoPlayer?
    get() = playback

/** The player's command queue (PlayerBindingAction 13, 18). */
val VideoPlayer.commandQueue: PlaybackController
    get() = actionDispatcher

fun PlaybackController.processCommand(command: c_2) = dispatch(command)

/** The info window shows the infos (PlayerBindingAction 4), as [setData]. */
fun ProjectInfoWindow.showInfo(infos: List<ProjectInfoExtended>, smallInfo: String, type: InfoWindowType) =
    setData(infos, smallInfo, type)
