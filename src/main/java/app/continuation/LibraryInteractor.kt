/*
 * Builds the search results and flat display lists for the library's media, titles and transitions
 * from several repositories. Each search takes one snapshot from a repository, either a suspend
 * load or the first emission of a flow, and passes it through a case-insensitive text matcher. The
 * list builders put Section header models between item models in a fixed order, so a caller can
 * render the result as one flat list. The only state the instance keeps is a lazily captured date,
 * which every virtual folder shares; loadMediaForAllSources adds the file-source folders after
 * those folders.
 */
package app.continuation

import app.media3.TransitionInfoRepository
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.CachedTransitionType
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.TransitionEffectGroup
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.gallery.transition.TransitionInfo
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.Date
import result.ResourceManager
import app.repository.ApiRepository
import app.repository.FileSourceRepository
import app.repository.MediaLibraryRepository
import app.repository.ResourceRepository
import app.repository.StoryblocksRepository
import app.repository.TitlesRepository

/**
 * Loads, filters and groups media, titles and transitions for the library.
 *
 * @property resourceRepo [ResourceRepository] to retrieve resources
 * @property mediaLibraryRepo [MediaLibraryRepository] to load media
 * @property transitionInfoRepo [TransitionInfoRepository] to retrieve transition info
 * @property storyblocksRepo [StoryblocksRepository] to search Storyblocks media
 * @property titlesRepo [TitlesRepository] to load titles
 * @property fileSourceRepo [FileSourceRepository] to work with files
 * @property cleanUpCacheRepo [ApiRepository] to check imported media
 * @property resourceManager [ResourceManager] to provide resource by id
 * */
class LibraryInteractor(
    private val resourceRepo: ResourceRepository,
    private val mediaLibraryRepo: MediaLibraryRepository,
    private val transitionInfoRepo: TransitionInfoRepository,
    internal val storyblocksRepo: StoryblocksRepository,
    private val titlesRepo: TitlesRepository,
    private val fileSourceRepo: FileSourceRepository,
    private val cleanUpCacheRepo: ApiRepository,
    private val resourceManager: ResourceManager,
) {
    /**
     * The date is created on first read and then reused for the life of this instance. Renaming
     * the JVM getter keeps it from clashing with the getCurrentDate() function below.
     */
    @get:JvmName("currentDateDelegate")
    private val currentDate: Date by lazy { Date() }

    /**
     * Returns an empty input unchanged, so no header appears over an empty list. Otherwise it
     * returns a new list with a Section titled by the source placed at index 0, so three items
     * become four.
     */
    fun withSectionHeader(list: List<GalleryModel>, source: MainMediaSource): List<GalleryModel> {
        if (list.isEmpty()) return list
        val title = source.getMediaSourceTitle(resourceRepo)
        val result = list.toMutableList()
        result.add(0, GalleryModel.Transition.Section(title))
        return result.toList()
    }

    // The library steps whose first-commit frames are ContinuationH, J, K, L, M and N (a media entry by its uri key).

    /** The stored media entry under [key] (its uri). */
    suspend fun loadByKey(key: String): GalleryMediaModel? = mediaLibraryRepo.getMediaByUri(key)

    /** The media entry under [key] as the library holds it now. */
    suspend fun syncByKey(key: String): GalleryMediaModel? = mediaLibraryRepo.observeMediaByUri(key).first()

    /** Every media entry of the library. */
    suspend fun refresh(): List<GalleryMediaModel> = mediaLibraryRepo.getAllMedia()

    /** Removes the media entry under [key] from the library and its folders; whether one was removed. */
    suspend fun deleteByKey(key: String): Boolean = mediaLibraryRepo.deleteMediaEverywhere(key)

    /** Stores [items] as imported media. */
    suspend fun saveAll(items: List<com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia>) =
        items.forEach { mediaLibraryRepo.upsertMedia(it, UserMediaLocation.Imported, 0L) }

    /** The imported media, read again. */
    suspend fun reload(): List<GalleryMediaModel> = mediaLibraryRepo.loadMediaByLocation(UserMediaLocation.Imported)

    /**
     * An empty id list gives false instead of the true that all() would return for no elements.
     * Otherwise every id must appear in the collection that deleteUnusedMedia returns for the
     * Imported location; a single missing id gives false.
     */
    suspend fun areAllImported(ids: List<String>): Boolean {
        if (ids.isEmpty()) {
            return false
        }
        val importedMedia = cleanUpCacheRepo.deleteUnusedMedia(UserMediaLocation.Imported)
        return ids.all { it in importedMedia }
    }

    /**
     * Keeps a model if any field matches the sample. The title, notes, marker names and marker
     * colour names use a substring test. For videos, the aspect-ratio short name and the string
     * form of frameRate are also tested by substring. An empty sample is contained in every
     * string, so every model passes.
     */
    fun filterMediaModels(sample: String, list: List<GalleryMediaModel>): ArrayList<GalleryMediaModel> {
        val filteredList = arrayListOf<GalleryMediaModel>()
        for (mediaModel in list) {
            var isAspectRatioMatch = false
            var isFrameRateMatch = false
            // Only video models contribute frame-rate and aspect-ratio matches; every other type
            // leaves both flags false.
            if (mediaModel is GalleryMediaModel.GalleryVideoModel) {
                val aspectRatioName = resourceManager.getString(mediaModel.aspectRatioType.shortNameRes)
                isFrameRateMatch = mediaModel.frameRate.toString().contains(sample, ignoreCase = true)
                isAspectRatioMatch = aspectRatioName.contains(sample, ignoreCase = true)
            }

            val nameContains = mediaModel.title.contains(sample, ignoreCase = true)
            val descriptionContains = mediaModel.notes.contains(sample, ignoreCase = true)
            // Audio and video carry markers; any other model type never matches on markers.
            val markerContains = when (mediaModel) {
                is GalleryMediaModel.GalleryVideoModel ->
                    hasMarkerMatch(mediaModel.markerList, sample)

                is GalleryMediaModel.GalleryAudioModel ->
                    hasMarkerMatch(mediaModel.markerList, sample)

                else -> {
                    false
                }
            }

            // The colour tag matches on the simple class name with an exact, case-insensitive
            // comparison, not a substring. A null simpleName compares unequal to any sample.
            val colorTag = mediaModel.colorTag::class.simpleName
            val hasColorTag = colorTag.equals(sample, ignoreCase = true)

            if (nameContains ||
                descriptionContains ||
                markerContains ||
                isFrameRateMatch ||
                isAspectRatioMatch ||
                hasColorTag
            ) {
                filteredList.add(mediaModel)
            }
        }
        return filteredList
    }

    /**
     * Checks marker names first and returns on the first hit; only then scans the colour-tag class
     * names by substring. An empty marker list gives false.
     */
    private fun hasMarkerMatch(
        markers: List<GalleryMarker>,
        query: String
    ): Boolean {
        val matchByName = markers.any {
            it.name.contains(query, ignoreCase = true)
        }

        if (matchByName) return true

        return markers.any { marker ->
            val colorName = marker.colorTag::class.simpleName
                ?.lowercase()

            colorName?.contains(query, ignoreCase = true) == true
        }
    }

    /**
     * An effect whose section is one of the groups whose name contains the query is kept whole,
     * without checking its own text. Any other effect is kept if its name contains the query, or
     * if the TransitionInfo with the same id has notes containing it.
     */
    suspend fun filterTransitionEffects(searchQuery: String, list: List<GalleryModel.Transition.Effect>): List<GalleryModel.Transition.Effect> {
        // The stored transition infos are read once per call, as the flow's first emission, and
        // then searched for each effect.
        val transitionInfoList: List<TransitionInfo> = transitionInfoRepo.loadTransitionInfos(CachedTransitionType.Media).first()
        val allSectionsStartingWithQuery = TransitionEffectGroup.transitionEffectGroups.filter {
            it.name.contains(searchQuery, ignoreCase = true)
        }
        val filteredEffects: ArrayList<GalleryModel.Transition.Effect> = arrayListOf<GalleryModel.Transition.Effect>()
        for (effect in list) {
            val nameMatches: Boolean = if (!allSectionsStartingWithQuery.contains(effect.effect.section)) {
                val isTextMatched: Boolean = effect.effect.name.contains(searchQuery, ignoreCase = true)
                // When no TransitionInfo exists for the effect's id, the notes check counts as no
                // match.
                val descriptionContains: Boolean = transitionInfoList.find { it.transitionId == effect.effect.id }?.let {
                    it.notes.contains(searchQuery, ignoreCase = true)
                } ?: false
                isTextMatched || descriptionContains
            } else true

            if (nameMatches) {
                filteredEffects.add(effect)
            }
        }
        return filteredEffects
    }

    /**
     * Searches a one-time snapshot of all titles. A title matches if its name or notes contain the
     * query, or if its colour-tag class name equals it ignoring case. Matches are wrapped as
     * Title.Model with no section headers.
     */
    suspend fun searchTitles(query: String): List<GalleryModel.Title> {
        val titles: List<TitleModel> = titlesRepo.selectAll().first()
        val filteredTitles = titles.filter {
            it.name.contains(query, ignoreCase = true) ||
            it.notes.contains(query, ignoreCase = true) ||
            it.colorTag::class.simpleName.equals(query, ignoreCase = true)
        }.map { GalleryModel.Title.Model(it) }

        return filteredTitles
    }

    /**
     * Filters the first emission of the cached Storyblocks media with the shared media filter,
     * then hands the matches to toValsaraModels.
     */
    suspend fun searchMedia(query: String): List<GalleryMediaModel> =
        storyblocksRepo.toValsaraModels(filterMediaModels(query, storyblocksRepo.downloadCachedMedia().first()))

    fun getCurrentDate(): Date = currentDate

    /**
     * Splits the titles by isCustom and maps each one through TitleSelectionMapper built from the
     * selected ids. The custom header and its titles are added only when at least one custom title
     * exists. The default header is always added, so two custom and three default titles give
     * seven items, and an empty input gives one header.
     */
    fun groupTitlesBySelection(nextTitles: List<TitleModel>, selectedTitlesIds: List<Int>): List<GalleryModel.Title> {
        val currentTitles = nextTitles.groupBy { it.isCustom }
        val trackTitleSelection = TitleSelectionMapper(selectedTitlesIds)
        val customTitles = currentTitles[true]
        val defaultTitles = currentTitles[false].orEmpty()

        val items = mutableListOf<GalleryModel.Title>()

        if (!customTitles.isNullOrEmpty()) {
            items.add(GalleryModel.Title.Section(resourceRepo.resourceManager.getString(R.string.titles_library__custom_section)))
            items.addAll(customTitles.map(trackTitleSelection::invoke))
        }

        items.add(GalleryModel.Title.Section(resourceRepo.resourceManager.getString(R.string.titles_library__default_section)))
        items.addAll(defaultTitles.map(trackTitleSelection::invoke))
        return items.toList()
    }

    /**
     * Reads the current set of titles once and passes it to groupTitlesBySelection.
     */
    suspend fun buildTitleSections(selectedTitlesIds: List<Int>): List<GalleryModel.Title> {
        return groupTitlesBySelection(titlesRepo.selectAll().first(), selectedTitlesIds)
    }

    /**
     * Only the file read runs on the IO dispatcher; the filtering runs back on the caller's
     * context.
     */
    suspend fun searchCachedMedia(query: String): List<GalleryMediaModel> =
        withContext(Dispatchers.IO) { fileSourceRepo.getCachedVideoFiles() }.let {
            filterMediaModels(query, it)
        }

    /**
     * Searches only the Media location of the library; imported entries are not searched here.
     */
    suspend fun searchMediaLibrary(query: String): List<GalleryMediaModel> =
        filterMediaModels(query, mediaLibraryRepo.loadMediaByLocation(UserMediaLocation.Media))

    suspend fun searchFileSourceMedia(query: String): List<GalleryMediaModel> =
        withContext(Dispatchers.IO) { fileSourceRepo.loadCachedDeviceFiles() }.let {
            filterMediaModels(query, it)
        }

    /**
     * Produces one flat list in group order: a Section named after each group, followed by that
     * group's effects. An effect with a stored info is rebuilt from the info's name and notes. If
     * there is no info, or createWith returns null, the built-in effect is kept.
     */
    suspend fun loadTransitionEffects(): List<GalleryModel.Transition> {
        val transitionInfoList = transitionInfoRepo.loadTransitionInfos(CachedTransitionType.Media).first()
        val result = arrayListOf<GalleryModel.Transition>()
        TransitionEffectGroup.transitionEffectGroups.forEach { section ->
            val sectionModels = mutableListOf<GalleryModel.Transition>()
            sectionModels.add(GalleryModel.Transition.Section(section.name))
            val effects = TransitionEffectGroup.getTransitionEffectsByGroup(section).map { effect ->
                transitionInfoList.find { it.transitionId == effect.id }?.let { info ->
                    TransitionEffect.createWith(effect.id, info.name, info.notes) ?: effect
                } ?: effect
            }.map {
                GalleryModel.Transition.Effect(it)
            }
            sectionModels.addAll(effects)
            result.addAll(sectionModels)
        }
        return result
    }

    /**
     * Builds three virtual folders, one each for images, videos and audio, from the Media
     * location. Any other model type in that location is left out by the type filters. Each
     * folder's path and parentPath are both "/" plus its title, its subtitle shows the item count,
     * and its size is 0.
     */
    suspend fun loadFolderModels(): List<GalleryModel.Media> {
        val media: List<GalleryMediaModel> = mediaLibraryRepo.loadMediaByLocation(UserMediaLocation.Media)
        val images: List<GalleryMediaModel> = media.filterIsInstance<GalleryMediaModel.GalleryImageModel>()
        val videos: List<GalleryMediaModel> = media.filterIsInstance<GalleryMediaModel.GalleryVideoModel>()
        val audios: List<GalleryMediaModel> = media.filterIsInstance<GalleryMediaModel.GalleryAudioModel>()

        val photoFolderTitle: String = resourceRepo.resourceManager.getString(R.string.photo_source_photo_folder)
        val videoFolderTitle: String = resourceRepo.resourceManager.getString(R.string.photo_source_video_folder)
        val audioFolderTitle: String = resourceRepo.resourceManager.getString(R.string.photo_source_audio_folder)

        // Both date fields come from the shared lazy date, so all folders report the same instant.
        val photoFolderModel: GalleryMediaModel.GalleryFolderModel = GalleryMediaModel.GalleryFolderModel(
            path = "/${photoFolderTitle}",
            parentPath = "/${photoFolderTitle}",
            title = photoFolderTitle,
            subTitle = resourceRepo.itemsWithCountTitle(images.size.toString()),
            dateAdded = getCurrentDate(),
            dateFileCreated = getCurrentDate(),
            size = 0L,
            mediaList = images.toMutableList()
        )

        val videoFolderModel: GalleryMediaModel.GalleryFolderModel = GalleryMediaModel.GalleryFolderModel(
            path = "/${videoFolderTitle}",
            parentPath = "/${videoFolderTitle}",
            title = videoFolderTitle,
            subTitle = resourceRepo.itemsWithCountTitle(videos.size.toString()),
            dateAdded = getCurrentDate(),
            dateFileCreated = getCurrentDate(),
            size = 0L,
            mediaList = videos.toMutableList()
        )
        val audioFolderModel: GalleryMediaModel.GalleryFolderModel = GalleryMediaModel.GalleryFolderModel(
            path = "/${audioFolderTitle}",
            parentPath = "/${audioFolderTitle}",
            title = audioFolderTitle,
            subTitle = resourceRepo.itemsWithCountTitle(audios.size.toString()),
            dateAdded = getCurrentDate(),
            dateFileCreated = getCurrentDate(),
            size = 0L,
            mediaList = audios.toMutableList()
        )

        // Output order is fixed as video, photo, audio, whatever order the titles have.
        return listOf(videoFolderModel, photoFolderModel, audioFolderModel).map(GalleryModel::Media)
    }

    /**
     * The result starts with the three virtual folders, followed by the imported folders and then
     * the root link folders. asMediaModel throws IllegalArgumentException for any model that is
     * neither Media nor Files.
     */
    suspend fun loadMediaForAllSources(): List<GalleryModel.Media> {
        val rootLinkFolders: List<GalleryModel.Media> = fileSourceRepo.loadRootLinkFolders().map(::asMediaModel)
        val localFolders: List<GalleryModel.Media> = fileSourceRepo.loadImportedFolders().map(::asMediaModel) + rootLinkFolders
        val mediaFolders: List<GalleryModel.Media> = loadFolderModels()
        return mediaFolders + localFolders
    }
}
/**
 * A title counts as custom exactly when its customId is non-empty; groupTitlesBySelection uses
 * this to split titles into sections.
 */
inline val TitleModel.isCustom: Boolean get() = customId.isNotEmpty()

/** The files source's folders (GalleryModel.Files) as the all-sources list holds them (GalleryModel.Media). */
private fun asMediaModel(model: GalleryModel): GalleryModel.Media = when (model) {
    is GalleryModel.Media -> model
    is GalleryModel.Files -> GalleryModel.Media(model.galleryMediaModel)
    else -> throw IllegalArgumentException("not a folder model: $model")
}
