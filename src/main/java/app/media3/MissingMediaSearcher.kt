/*
 * Relinks a project's missing media assets to items already in the media library and reports how
 * many were relinked out of how many were missing. Candidates are matched per asset kind on title
 * plus properties specific to that kind, then narrowed to supported URIs. The nearest candidate
 * replaces the asset in a fresh deep copy of the project.
 */
package app.media3

import app.project.findAssets
import com.bumptech.glide.s0
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.warning.MissingProjectMedia
import kotlinx.coroutines.flow.first
import kotlin.math.abs
import kotlin.math.ceil

class MissingMediaSearcher(private val searcher: MediaAssetFinder) {

    suspend fun search(): MissingProjectMedia {
        // With no current project, the result is an empty MissingProjectMedia and nothing else is
        // touched.
        var project: Project = searcher.projectRepo.getProjectFlow().first()?.deepCopy()
            ?: return MissingProjectMedia()
        val missingAssets = searcher.findAssets(project)
        val missingTotal = missingAssets.size
        var restoredMedia = 0
        val media = (searcher.mediaLibraryRepo.getAllMedia())
        val audios = media.filterIsInstance<GalleryMediaModel.GalleryAudioModel>()
        val images = media.filterIsInstance<GalleryMediaModel.GalleryImageModel>()
        val videos = media.filterIsInstance<GalleryMediaModel.GalleryVideoModel>()
        // This is the duration tolerance for audio and video matching: one frame's length, 1000
        // divided by the project frame rate and rounded up, about 33 at 30 fps.
        var diff = ceil((1000 / project.frameRateType.frameRate)).toFloat().toLong()
        missingAssets.forEach { ma ->
            val find =   when  (ma){
                is MediaAsset.Audio -> {
                    audios.filter {
                        (it.title == ma.name) &&
                                (abs(it.duration - ma.origDuration) <= diff)  &&
                                (it.audioBitrate == ma.audioBitrate) &&
                                (it.sampleRateHz == ma.sampleRateHz) &&
                                (it.channelCount == ma.channelCount)
                    }
                }
                is MediaAsset.Image -> {
                    images.filter { it.title == ma.name
                            && it.width == ma.assetWidth
                            && it.height == ma.assetHeight
                            && it.ratio == ma.ratio
                    }
                }
                is MediaAsset.Video -> {
                    videos.filter {
                        (it.title == ma.name)
                                && (abs(it.duration - ma.origDuration) <= diff)
                                && (it.width == ma.assetWidth)
                                && (it.height == ma.assetHeight) }
                }

                else -> {
                    // Other asset kinds get no candidates, so they stay missing and are not
                    // counted as restored.
                    listOf()
                }
            }
            if ( find.isNotEmpty()){
                // Matches whose source URI the media info store does not support are discarded. An
                // asset counts as restored only if at least one match survives.
                var result = find.filter {searcher.mediaInfoStore.isSupportedUri(it.src)  }
                if(result.isNotEmpty()){
                    restoredMedia += 1
                    // Each relink deep-copies the latest project, so later replacements build on
                    // earlier ones.
                    project = project.deepCopy().apply {
                        updateMediaAssetWith(ma, GalleryMediaModel.choiceNearestModel(result,ma))
                    }
                }
            }

        }
        // all restored assets are saved together once the search is done
        searcher.projectRepo.s0(project, false, "Search Missing Media", false)
        return MissingProjectMedia(restoredMedia,missingTotal)
    }
}
