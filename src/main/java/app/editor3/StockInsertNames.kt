package app.editor3

import app.media3.CleanupRepository
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/*
 * The names GalleryModelUpdater reads the gallery clip durations under (seconds, each read once): the
 * three durations GalleryAssetFactory.createGalleryAsset takes, in its order (a photo's, a title's, a
 * transition's).
 */

/** The photo clip default (createGalleryAsset's defaultDuration). */
suspend fun CleanupRepository.getExportTrimmingOffset(): Deferred<Float> = CompletableDeferred(getSecondaryTrackDuration().first())

/** The title default (createGalleryAsset's titleDuration). */
suspend fun CleanupRepository.getExportMinMainSpeedMultiplier(): Deferred<Float> = CompletableDeferred(getTitleDurationFlow().first())

/** The transition default (createGalleryAsset's transitionDuration). */
suspend fun CleanupRepository.getExportMaxMainSpeedMultiplier(): Deferred<Float> = CompletableDeferred(getTransitionDurationFlow().first())

/**
 * The gallery models [models] go into the open project (GalleryModelUpdater: unpaid stock content
 * first passes the subscription check, which opens the payment window when it fails); [callback]
 * gets (whether the check stopped it, the clips).
 */
fun EditorViewModel.insertGalleryModels(models: List<GalleryModel>, callback: suspend (Pair<Boolean, List<MediaAsset>>) -> Unit) {
    coroutineScope.launch(dispatcherLazy.value) { GalleryModelUpdater(this@insertGalleryModels, models, callback)() }
}

/** The payment window check that [EditorViewModel.startProjectListFlow] starts (ValsaraPaymentCheck). */
internal fun EditorViewModel.launchValsaraPaymentCheck() {
    coroutineScope.launch(dispatcherLazy.value) { ValsaraPaymentCheck(this@launchValsaraPaymentCheck)() }
}

/** The length of media [src] measured exactly (its decoded duration), null when it can't be read. */
@Suppress("UNUSED_PARAMETER")
fun app.media2.MediaInfoStore.getExactDurationMs(src: String, frameRate: Float, extractorType: Any?): Long? =
    try {
        getVideoAudioInfo(src, true)?.durationMs
    } catch (e: java.io.IOException) {
        null // a stock clip not yet downloaded has no file to measure
    }

/** The measured length [durationMs] of library video [src] is kept (its trim end shortened to it). */
suspend fun app.continuation.MediaLibraryInteractor.updateVideoDuration(src: String, durationMs: Long) =
    (mediaLibraryRepo as app.media3.MediaLibraryRepositoryImpl).mediaLibraryDao.updateVideoDuration(src, durationMs)

/** The clip with its measured length (GalleryModelUpdater's names: the trim end is the clip's duration). */
@Suppress("FunctionName", "LocalVariableName")
fun MediaAsset.Video.copy(_origDuration: Long, trimEnd: Long, _origTrimPosition: Long, _origStartPosition: Long): MediaAsset.Video =
    copy(origDuration = _origDuration, duration = trimEnd, origTrimPosition = _origTrimPosition, origStartPosition = _origStartPosition)

/** A clip's fit mode as GalleryModelUpdater sets it (setFitModeType, kept in its transformation). */
var MediaAsset.fitModeType: com.pelnodor.luma.domain.entity.veldadex.FitModeType
    get() = effectList.filterIsInstance<com.pelnodor.luma.domain.entity.Effect.Transformation>().firstOrNull()?.globalTransformation?.fitModeType
        ?: com.pelnodor.luma.domain.entity.Effect.Transformation().globalTransformation.fitModeType
    set(value) = setTransformationFitMode(value)
