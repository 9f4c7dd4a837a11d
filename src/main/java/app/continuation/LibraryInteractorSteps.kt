package app.continuation

import app.media3.GalleryFoldersRepository
import app.media3.TitleRepositoryImpl
import app.media3.ViewStrings
import app.repository.FileSourceRepository
import app.repository.ResourceRepository
import app.repository.StoryblocksRepository
import app.repository.TitlesRepository
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import result.ResourceManager

/*
 * The repository members LibraryInteractor and MediaSourcesStateLoader read under names the repositories
 * in the build don't have; each hands on to the member or collaborator that does the work.
 */

/**
 * The title of a media source (a section header of the transitions list, the media sources window).
 * The sources with an export/import path name take that name; the others have their own labels.
 */
fun MainMediaSource.getMediaSourceTitle(resourceRepo: ResourceRepository): String = resourceRepo.getString(
    when (this) {
        MainMediaSource.Media -> R.string.export_import_path__media
        MainMediaSource.Files -> R.string.export_import_path__files
        MainMediaSource.FrameIO -> R.string.export_import_path__frame_io
        MainMediaSource.GNARBOX -> R.string.export_import_path__gnarbox
        MainMediaSource.WD -> R.string.export_import_path__wd
        MainMediaSource.Imported -> R.string.media_source__imported
        MainMediaSource.Titles -> R.string.media_source__titles
        MainMediaSource.Transition -> R.string.media_source__transitions
        MainMediaSource.Storyblocks -> R.string.media_source__storyblocks
    }
)

/** Every stored title, as the title DAO's flow gives them, mapped as loadTitle maps one. */
fun TitlesRepository.selectAll(): Flow<List<TitleModel>> {
    val repository = this as TitleRepositoryImpl
    @Suppress("UNCHECKED_CAST")
    return app.sync.FlowDispatcherY4(5, repository.dao.selectAll(), repository) as Flow<List<TitleModel>>
}

/** The stock (storyblocks) media already downloaded: the media library's ValsaraCache location. */
fun StoryblocksRepository.downloadCachedMedia(): Flow<List<GalleryMediaModel>> =
    (this as app.media3.StoryblocksRepository).mediaLibraryRepo.observeMediaByLocation(UserMediaLocation.ValsaraCache)

/**
 * The storyblocks search results as gallery models (LibraryInteractor.searchMedia). Behaviour not shown by
 * any caller: the downloaded stock media already are gallery models, so they are returned as they are.
 */
fun StoryblocksRepository.toValsaraModels(models: List<GalleryMediaModel>): List<GalleryMediaModel> = models

/** The resource manager behind the app's ResourceRepository (ViewStrings). */
val ResourceRepository.resourceManager: ResourceManager
    get() = (this as ViewStrings).manager

/** The media in the external cache (files copied from other apps and devices): the cached device files. */
suspend fun FileSourceRepository.loadCachedDeviceFiles(): List<GalleryMediaModel> =
    (this as GalleryFoldersRepository).mediaLibraryRepo.loadMediaByLocation(UserMediaLocation.ExternalCache)

/** The videos among [loadCachedDeviceFiles]. */
suspend fun FileSourceRepository.getCachedVideoFiles(): List<GalleryMediaModel> =
    loadCachedDeviceFiles().filterIsInstance<GalleryMediaModel.GalleryVideoModel>()

/**
 * The id a custom title is stored under (LibraryInteractor's isCustom reads it). The title model keeps
 * only the flag, so a custom title's id stands for it and a built-in title has none.
 */
val TitleModel.customId: String
    get() = if (isCustom) id.toString() else ""
