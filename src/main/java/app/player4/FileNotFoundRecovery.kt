/*
 * Handles a FileNotFoundError from the player by marking the missing clip in its track and pushing
 * the project's clips to projectInteractor without refreshing assets or recording history. It then
 * moves the UI into MediaNotFoundError. FileNotFoundRecovery wraps this in a suspend lambda that
 * takes a CoroutineScope.
 */
package app.player4

import com.pelnodor.luma.domain.entity.getAllClips
import app.editor.state.MediaNotFoundError
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.tools.player.exceptions.PlayerException

suspend fun PlayerViewModel.fileNotFoundRecovery(exception: PlayerException, project: Project) {
        // Precondition: exception must be a FileNotFoundError; any other PlayerException subtype
        // makes this cast throw before any state changes.
        val error = exception as PlayerException.FileNotFoundError
        // A null playAssetId skips the whole track update and goes straight to setState.
        error.playAssetId?.toInt()?.let { assetId ->
            val trackFound = project.foundTrackByAsset(assetId)
            trackFound?.let trackLet@{ currentTrack ->
                val clipFound = currentTrack.foundClipById(assetId)
                clipFound?.let {
                    // Clip already flagged as missing: skip the update but still report the
                    // error state.
                    if (!it.isFileFind) return@trackLet
                }
                // Example: if the track holds clips 5, 7 and 9 and assetId is 7, only clip 7 is
                // copied with isFileExist = false. Clips 5 and 9, and any clip of another
                // MediaAsset kind, stay as they are.
                currentTrack.assetList = currentTrack.assetList.map { clip ->
                    if (clip.id != assetId) clip else when (clip) {
                        is MediaAsset.Video -> clip.copy(isFileExist = false)
                        is MediaAsset.Audio -> clip.copy(isFileExist = false)
                        is MediaAsset.Image -> clip.copy(isFileExist = false)
                        else -> clip
                    }
                }

                // The deep copy of project is taken after the assignment above, so the flag
                // reaches updateProjectState only if that track is part of project.
                projectInteractor.updateProjectState(
                    assets = project.deepCopy().getAllClips(),
                    source = "PlayerViewModel::PlayerException.FileNotFoundError",
                    refreshAssets = false,
                    recordHistory = false
                )
            }
        }
        // This runs on every path past the cast, including a missing track or clip and the early
        // return from trackLet.
        setState {
            it.copy(
                playbackInitState = MediaNotFoundError(error.uri, error.playAssetId),
            )
        }
    }

/** The launch of [fileNotFoundRecovery] (PlayerErrorHandler2 starts it on the main dispatcher). */
class FileNotFoundRecovery(
    val exception: PlayerException,
    val viewModel: PlayerViewModel,
    val project: Project,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Passes the stored exception and project to the extension. The scope argument is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.fileNotFoundRecovery(exception, project)
}
