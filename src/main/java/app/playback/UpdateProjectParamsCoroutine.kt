/*
 * Applies a partial update of project settings: each non-null constructor value overwrites the
 * matching field on a copy of the repository's current project, and null values leave fields as
 * they were. The whole read, edit and write runs under ProjectInteractor.ioDispatcher, the same
 * lock the save path takes, so the two cannot interleave. The edited project goes to the
 * repository's s0 with a transaction flag, a caller tag and an overlap flag derived from type
 * changes.
 */
package app.playback

import app.media3.LumaProjectRepo
import com.bumptech.glide.s0
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

class UpdateProjectParamsCoroutine(
    private val initialFrameRateType: FrameRateType?,
    private val initialAspectRatioType: AspectRatioType?,
    private val initialColorSpaceType: ColorSpaceType?,
    private val initialBackgroundColor: Int?,
    private val initialEditor: ProjectInteractor,
    private val initialDuckStartTime: Float?,
    private val initialDuckStartDuration: Float?,
    private val initialDuckEndTime: Float?,
    private val initialDuckEndDuration: Float?,
    private val initialDuckVolume: Float?,
    private val initialDuckThreshold: Float?
) {
    suspend fun update() {
        // This is set once, just before the write; either early return leaves it unset.
        val removeOverlaps: Boolean

        ProjectInteractor.ioDispatcher.withLock {
            // The constructor values are read once into locals while the lock is held.
            val frameRateType: FrameRateType? = initialFrameRateType
            val aspectRatioType: AspectRatioType? = initialAspectRatioType
            val colorSpaceType: ColorSpaceType? = initialColorSpaceType
            val backgroundColor: Int? = initialBackgroundColor
            val duckStartTime: Float? = initialDuckStartTime
            val duckStartDuration: Float? = initialDuckStartDuration
            val duckEndTime: Float? = initialDuckEndTime
            val duckEndDuration: Float? = initialDuckEndDuration
            val duckVolume: Float? = initialDuckVolume
            val duckThreshold: Float? = initialDuckThreshold
            // The early return happens only when every setting, duck values included, is null.
            if (frameRateType == null && aspectRatioType == null && colorSpaceType == null && backgroundColor == null &&
                duckStartTime == null && duckStartDuration == null && duckEndTime == null &&
                duckEndDuration == null && duckVolume == null && duckThreshold == null) {
                return
            }

            // This suspends until the project flow gives its first value, still holding the lock;
            // a null project ends the update with nothing written.
            val existingProject: Project =
                (initialEditor.projectRepository as LumaProjectRepo).getProjectFlow().first() ?: return

            val project: Project = existingProject.copy()
            // This becomes true when frame rate, aspect ratio or colour space moves from
            // BasedOnFirstVideoClipAdded to a fixed value, and it only decides removeOverlaps.
            var needsDeepCopy = false

            if (frameRateType != null) {
                // For example, stored BasedOnFirstVideoClipAdded with any other new value sets the
                // flag, while a stored fixed value, or BasedOnFirstVideoClipAdded again, leaves it
                // as it was.
                needsDeepCopy = needsDeepCopy || (project.frameRateType ==
                        FrameRateType.BasedOnFirstVideoClipAdded && frameRateType !=
                        FrameRateType.BasedOnFirstVideoClipAdded)
                project.frameRateType = frameRateType
            }
            if (aspectRatioType != null) {
                needsDeepCopy = needsDeepCopy || (project.aspectRatioType ==
                        AspectRatioType.BasedOnFirstVideoClipAdded && aspectRatioType !=
                        AspectRatioType.BasedOnFirstVideoClipAdded)
                project.aspectRatioType = aspectRatioType

                // This runs on every aspect ratio update, even an unchanged one; each track is
                // copied, only Title assets are rebuilt, and other assets pass through as the same
                // objects.
                project.trackList = project.trackList.map { track ->
                    track.copy(
                        assetList = track.assetList.map { asset ->
                            when (asset) {
                                is MediaAsset.Title -> {
                                    val model = asset.titleModel
                                    // The Title asset is rebuilt around a copied titleModel whose
                                    // layer list is mapped anew.
                                    asset.copy(
                                        titleModel = model.run {
                                            copy(
                                                // Every layer of the title gets its own copy
                                                titleLayers = model.titleLayers.map { layer ->
                                                    layer.sealedCopy()
                                                }
                                            )
                                        }
                                    )
                                }
                                else -> asset
                            }
                        })
                }
            }
            if (colorSpaceType != null) {
                // The same rule as frame rate applies: only a move away from
                // BasedOnFirstVideoClipAdded sets the flag.
                needsDeepCopy = needsDeepCopy || (project.colorSpaceType ==
                        ColorSpaceType.BasedOnFirstVideoClipAdded && colorSpaceType !=
                        ColorSpaceType.BasedOnFirstVideoClipAdded)
                project.colorSpaceType = colorSpaceType
            }
            // Background colour and the duck fields are plain overwrites and never affect
            // removeOverlaps.
            if (backgroundColor != null) {
                project.backgroundColor = backgroundColor
            }
            if (duckStartTime != null) {
                project.duckStartTime = duckStartTime
            }
            if (duckStartDuration != null) {
                project.duckStartDuration = duckStartDuration
            }
            if (duckEndTime != null) {
                project.duckEndTime = duckEndTime
            }
            if (duckEndDuration != null) {
                project.duckEndDuration = duckEndDuration
            }
            if (duckVolume != null) {
                project.duckVolume = duckVolume
            }
            if (duckThreshold != null) {
                project.duckThreshold = duckThreshold
            }
            // If no type left BasedOnFirstVideoClipAdded, this gives true; if one did and all
            // tracks are empty, it gives false; if one did and some track has content, it gives
            // true.
            removeOverlaps = if (needsDeepCopy) !project.isAllTracksEmpty else true
            // The second argument is true only when the interactor has no active transaction, and
            // the string tags this caller.
            initialEditor.projectRepository.s0(
                project,
                initialEditor.transactionActive.value.not(),
                "ProjectInteractor::updateProjectParams",
                removeOverlaps
            )
        }
    }
}
