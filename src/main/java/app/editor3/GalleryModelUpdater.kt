/*
 * Turns gallery picks into editor media assets and hands them to a callback as a (flag, list)
 * pair. If any model has unpaid Valsara content and the subscription precondition check fails, it
 * opens the project list flow and reports true with an empty list. Otherwise each model goes
 * through the gallery asset mapper, videos get their durations re-measured, and videos and images
 * get the default fit mode before false and the list are sent.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import kotlin.math.min
import kotlin.math.roundToLong

internal class GalleryModelUpdater(
    private val viewModel: EditorViewModel,
    private val models: List<GalleryModel>,
    private val callback: suspend (Pair<Boolean, List<MediaAsset>>) -> Unit
) {

    suspend operator fun invoke() {
        // The subscription check runs only when some model needs it, and the true flag marks this
        // early exit.
        if (models.any { it.hasUnpaidValsaraContent }) {
            if (!viewModel.storyblocksSubscriptionRepo.checkPreconditions()) {
                viewModel.startProjectListFlow()
                callback(true to emptyList())
                return
            }
        }

        // Trim removed from earlier videos, used to shift the start positions of later ones
        var imageAdjustmentDurationMs = 0L

        val resultList = models.map {
            // The settings are awaited again for each model and scaled by 1000 with rounding, so
            // 0.5 becomes 500.
            val exportTrimmingOffsetS = viewModel.helpAndSettingsRepo.getExportTrimmingOffset().await()
            val exportMinMainSpeedMultiplierMultipliedBy10 = viewModel.helpAndSettingsRepo.getExportMinMainSpeedMultiplier().await()
            val exportMaxMainSpeedMultiplier = viewModel.helpAndSettingsRepo.getExportMaxMainSpeedMultiplier().await()
            val project = currentState(viewModel).project
            viewModel.galleryMediaAssetMapper.createGalleryAsset(it,
                (exportTrimmingOffsetS * 1000).roundToLong(),
                (exportMinMainSpeedMultiplierMultipliedBy10 * 1000).roundToLong(),
                (exportMaxMainSpeedMultiplier * 1000).roundToLong(),
                project?.frameRateType
            )
        }
        val actualList = resultList.map {
            when (it) {
                is MediaAsset.Video -> {
                    var newMediaAsset = it
                    val newDuration = viewModel.mediaInfoStore.getExactDurationMs(
                        it.src,
                        it.frameRate,
                        viewModel.extractorTypeMapper.toExtractorType(it.videoExtractorType)
                    )
                    // A null measurement, or one equal to the stored duration, leaves the asset as
                    // mapped.
                    if (newDuration != null && it.origDuration != newDuration.toLong()) {
                        viewModel.mediaLibraryInteractor.updateVideoDuration(it.src, newDuration.toLong())
                        // The trim is clamped to the new duration and the amount cut accumulates.
                        // For example, trim 10000 with duration 8000 gives 8000 and adds 2000, so
                        // a later changed video starting at 15000 moves to 13000.
                        val newTrimPosition = min(it.origTrimPosition, newDuration.toLong())
                        val prevImageAdjustmentDurationMs = it.origStartPosition - imageAdjustmentDurationMs
                        imageAdjustmentDurationMs += it.origTrimPosition - newTrimPosition
                        newMediaAsset = it.copy(
                            _origDuration = newDuration.toLong(),
                            trimEnd = newDuration.toLong(),
                            _origTrimPosition = newTrimPosition,
                            _origStartPosition = prevImageAdjustmentDurationMs
                        )
                    }
                    // Both branches set fitModeType in place on the asset object.
                    newMediaAsset.apply {
                        fitModeType = currentState(viewModel).defaultFitModeType
                    }
                }

                is MediaAsset.Image -> {
                    it.apply {
                        fitModeType = currentState(viewModel).defaultFitModeType
                    }
                }

                else -> it
            }
        }
        callback(false to actualList)
    }
}
