package app.media3

import app.repository.MediaLibraryRepository
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation

/** The library media imported into the app (the Imported location; as app.media3.LoadImportedMedia loads them). */
suspend fun MediaLibraryRepository.getImportedMedia(): List<GalleryMediaModel> =
    loadMediaByLocation(UserMediaLocation.Imported)

/** The library entry of the file at [path] (a uri string; as [MediaLibraryRepository.getMediaByUri]). */
suspend fun MediaLibraryRepository.getMediaByPath(path: String): GalleryMediaModel? = getMediaByUri(path)

/** The library media at [location] (app.media3.LoadImportedMedia's name for [MediaLibraryRepository.loadMediaByLocation]). */
suspend fun MediaLibraryRepository.getMediaByLocation(location: UserMediaLocation): List<GalleryMediaModel> =
    loadMediaByLocation(location)
