package app.gallery

import result.ResourceManager

// Names the gallery's rebuilt suspend steps use for members GalleryViewModel holds under other names.

/** The string lookup (the view model's resource manager). */
val GalleryViewModel.stringResolver: ResourceManager get() = resourceManager


/** The files source is the gallery folders repository (GalleryFoldersRepository is the app's FileSourceRepository). */
val GalleryViewModel.galleryFoldersRepository: app.media3.GalleryFoldersRepository
    get() = fileSourceRepository as app.media3.GalleryFoldersRepository

/** The valsara id of a storyblocks colour tag state (null for the others). */
val com.pelnodor.luma.domain.entity.project.color.ColorTagState.currentValsaraId: Int?
    get() = getCurrentValsaraId()

/**
 * The tag ColorTagApplier applies to the selected items ([selected] or the storyblocks clip [valsaraId]):
 * the one picked in the colour tag window, [state]'s.
 */
fun GalleryViewModel.resolveColorTag(
    state: com.pelnodor.luma.domain.entity.project.color.ColorTagState,
    selected: List<*>? = null,
    valsaraId: Int? = null,
): com.pelnodor.luma.domain.entity.project.color.ColorTag = state.colorTag

/** The files list with its items' new tags becomes the gallery's list, in the settings' order ([keepScroll] is not used by the list). */
fun GalleryViewModel.updateFilesList(list: List<*>, keepScroll: Boolean) =
    applyFiltered(list.filterIsInstance<com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel>(), isActiveMediaView = false)

/** [GalleryModel.Companion.filterGalleryMediaModels] over the state's untyped gallery list (its GalleryModel items). */
fun com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel.Companion.filterGalleryMediaModels(list: List<*>) =
    filterGalleryMediaModels(list.filterIsInstance<com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel>())
