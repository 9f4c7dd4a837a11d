/*
 * Keeps stored title and title-style presets in step with their backing files, and works out which
 * titles are selected after a tap. Renames update the database row first, then ask the storage
 * repository for a URI under the new name and record it. Deletes read the file URI before removing
 * the row, then delete the file. Inserts store the model, export it to a name-based URI and save
 * that URI on the row. Most methods cast the injected interfaces to concrete implementations to
 * reach their daos, so they throw ClassCastException with any other implementation.
 */
package app.title2

import app.media3.FileSystemRepositoryImpl
import app.media3.TitleRepositoryImpl
import app.media3.TitleShapesStore
import app.media3.TitleStyleRepository
import app.media3.TitlesImagesStore
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.title.TitleStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URI
import app.repository.ClaimantRepository
import app.repository.TitleStylesRepository
import app.repository.FileSystemRepository
import app.repository.FontsRepository
import app.repository.StorageRepository
import app.repository.TitlesRepository

class TitleAssetsManager(
    val titlesRepo: TitlesRepository,
    val shapesRepo: TitleShapesStore,
    val imagesRepo: TitlesImagesStore,
    val stylesRepo: TitleStylesRepository,
    val presetsConvertRepo: ClaimantRepository,
    val fileSystemRepo: FileSystemRepository,
    val fontsRepo: FontsRepository,
    val storageRepo: StorageRepository,
) {


    /**
     * Rejects a name already in use before changing anything, throwing an IllegalArgumentException
     * with a localized message. Otherwise it renames the row, and if the row has a stored file URI
     * it records the URI that storage derives from the new name. If there is no stored URI, it
     * returns after the rename; if storage returns null, the old URI stays.
     */
    suspend fun renamePreset(id: Int, name: String){
        val styleRepo = stylesRepo as TitleStyleRepository
        if(styleRepo.dao.isExist(name)){
            throw IllegalArgumentException(styleRepo.resourceManager.getString(R.string.presets__such_name_already_exist))
        }
        styleRepo.dao.updateName(id, name)
        val fileUri = styleRepo.dao.selectFileUri(id)?.let {
            URI.create(it)
        }?:return
        val newFileUri = (fileSystemRepo as FileSystemRepositoryImpl).storageRepository.getNamedFileUri(name, fileUri)
        newFileUri?.let { styleRepo.updateFileUri(id, it) }
    }


    /**
     * Follows the same steps as renamePreset, but for titles, and with no duplicate-name check, so
     * two titles can share a name.
     */
    suspend fun replacePresetFile(id: Int, name: String){
        // This bare cast throws if titlesRepo is another implementation; if it succeeds, the
        // following lines can use TitleRepositoryImpl members such as dao without another cast.
        titlesRepo as TitleRepositoryImpl
        titlesRepo.renameTitle(id, name)
        val fileUri = titlesRepo.dao.getFileUri(id)?.let {
            URI.create(it)
        }?:return
        val newFileUri = (fileSystemRepo as FileSystemRepositoryImpl).storageRepository.getNamedFileUri(name, fileUri)
        newFileUri?.let { titlesRepo.setFileUri(id, it) }
    }

    /**
     * The URI must be read before the row is deleted, because the row holds the only reference to
     * the file. A style with no stored URI only loses its row.
     */
    suspend fun deleteStoredFile(id: Int){
        val styleRepo = stylesRepo as TitleStyleRepository
        val fileUri = styleRepo.dao.selectFileUri(id)?.let {
            URI.create(it)
        }
        styleRepo.dao.delete(id)
        fileUri?.let { fileSystemRepo.deleteFile(it) }
    }

    suspend fun deleteFileForTitle(id: Int){
        titlesRepo as TitleRepositoryImpl
        val fileUri = titlesRepo.dao.getFileUri(id)?.let {
            URI.create(it)
        }
        titlesRepo.deleteTitle(id)
        fileUri?.let { fileSystemRepo.deleteFile(it) }
    }

    /**
     * Gathers every URI first, skipping ids with none, then deletes all rows in one batch before
     * deleting the files. For example, ids [3, 5] where only 3 has a URI removes both rows and one
     * file.
     */
    suspend fun deleteFiles(ids: List<Int>){
        titlesRepo as TitleRepositoryImpl
        val fileUris = mutableListOf<URI>()
        ids.forEach {
            titlesRepo.dao.getFileUri(it)?.let {
                fileUris.add(URI.create(it))
            }
        }
        titlesRepo.dao.deleteList(ids)
        fileUris.forEach {
            fileSystemRepo.deleteFile(it)
        }

    }

    /**
     * Returns an empty list when there is no user fonts folder; otherwise it loads the fonts for
     * the given name on the IO dispatcher.
     */
    suspend fun copyFontFile(name: String?): List<*>{
        val uri = storageRepo.getUserFontsFolder()?:return emptyList<Any>()
        return withContext(Dispatchers.IO){
            fontsRepo.loadCustomFonts(name, uri)
        }
    }

    /** The stored title images (the image library of TitleImagesLoader). */
    suspend fun getImageAssets(): List<com.pelnodor.luma.domain.entity.title.TitleImage> =
        imagesRepo.dao.getAll().map { imagesRepo.mapper.reverse(it) as com.pelnodor.luma.domain.entity.title.TitleImage }

    /**
     * The inserted row supplies the name used to build the file URI and the id the URI is saved
     * under. If storage gives no URI, the style stays in the database with no file.
     */
    suspend fun insertStyle(style: TitleStyle){
        val insertedData = stylesRepo.insertStyle(style)
        (fileSystemRepo as FileSystemRepositoryImpl).storageRepository.getTitleStyleUri(insertedData.name)?.let { fileUri ->
            presetsConvertRepo.exportTitleStyle(style, fileUri)
            stylesRepo.updateFileUri(insertedData.id.toInt(), fileUri)
        }
    }

    /**
     * Mirrors insertStyle for titles: store, export to a URI built from the stored name, then
     * record that URI.
     */
    suspend fun insertTitle(title: TitleModel){
        val insertedData = titlesRepo.insertTitle(title)
        (fileSystemRepo as FileSystemRepositoryImpl).storageRepository.getTitleUri(insertedData.name)?.let { fileUri ->
            presetsConvertRepo.exportTitle(title, fileUri)
            titlesRepo.setFileUri(insertedData.id.toInt(), fileUri)
        }
    }


    /** The shape store under the name the Java layer popup (app.titles.AddLayerAction) reads it by. */
    @JvmField val shapesStore: TitleShapesStore = shapesRepo

    // The names the decompiled continuations of this class resume through (app.title2.*Continuation):
    // each is the suspend function whose saved fields it holds; a null argument does nothing.
    /** LoadTitleContinuation (name, index): [replacePresetFile]. */
    suspend fun loadTitle(index: Int, name: String?) { if (name != null) replacePresetFile(index, name) }

    /** LoadTitleStyleContinuation (name, index): [renamePreset]. */
    suspend fun loadTitleStyle(index: Int, name: String?) { if (name != null) renamePreset(index, name) }

    /** FetchUriContinuation (uri, index): [deleteStoredFile]. */
    suspend fun fetchUri(index: Int) = deleteStoredFile(index)

    /** FetchUriAltContinuation (uri, index): [deleteFileForTitle]. */
    suspend fun fetchUriAlt(index: Int) = deleteFileForTitle(index)

    /** LoadCollectionContinuation (collection, iterator, item): [deleteFiles]. */
    suspend fun loadCollection(ids: List<Int>?) { if (ids != null) deleteFiles(ids) }

    /** LoadNameContinuation (name): [copyFontFile]. */
    suspend fun loadName(name: String?): List<*> = copyFontFile(name)

    /** ApplyTitleModelContinuation (model, insertedData): [insertTitle]. */
    suspend fun applyTitleModel(model: TitleModel?) { if (model != null) insertTitle(model) }

    /** ApplyTitleStyleContinuation (style, insertedData): [insertStyle]. */
    suspend fun applyTitleStyle(style: TitleStyle?) { if (style != null) insertStyle(style) }

    companion object{
        /**
         * Takes the current selection and the tapped title and returns the new set of selected ids
         * without changing any input. Branches are checked in order, and the first match wins.
         */
        fun computeSelection(
            titleModel: TitleModel,
            mediaSelectionType: MediaSelectionType,
            selectedTitleIds: Set<Int>,
            clipId: Int?,
            isDisableMediaSelectionType: Boolean,
        ): Set<Int>{
            val selectedIds = when {
                //Select and keep selected single
                mediaSelectionType == MediaSelectionType.Single
                        && clipId == null
                        && titleModel.isSelected -> {
                    selectedTitleIds
                }

                //Click to unselect for multiple selection
                mediaSelectionType == MediaSelectionType.MultiSelect
                        && titleModel.isSelected
                        && (clipId != null
                        && clipId == titleModel.uniqueId
                        || isDisableMediaSelectionType) -> {

                    // Because && binds tighter than ||, this branch matches when the clip id
                    // equals the title's uniqueId, or when the disable flag is set. For example,
                    // with set {2, 7} and selected title 7, the result is {2}.
                    selectedTitleIds - (titleModel.id)
                }

                //Selected title already in the multiselection stays as it is
                mediaSelectionType == MediaSelectionType.MultiSelect
                        && titleModel.isSelected
                        && selectedTitleIds.contains(titleModel.id) -> {
                    selectedTitleIds
                }

                // With no clip, a multi-title selection is left alone unless selection types are
                // disabled. In Single mode with {1, 2}, tapping unselected title 3 still returns
                // {1, 2}.
                clipId == null && selectedTitleIds.size > 1 && !isDisableMediaSelectionType -> {
                    selectedTitleIds
                }

                else -> {
                    // Toggles the tapped title. In Single mode, unselected title 4 gives {4}. In
                    // MultiSelect mode with {1}, it gives {1, 4}. Deselecting empties a Single set
                    // or removes the id in MultiSelect.
                    val isNowSelected = !titleModel.isSelected
                    val id = titleModel.copy(isSelected = isNowSelected).id
                    if (isNowSelected) {
                        // These whens are used as values with no else branch, which compiles only
                        // because Single and MultiSelect cover every MediaSelectionType.
                        when (mediaSelectionType) {
                            MediaSelectionType.Single -> setOf(id)
                            MediaSelectionType.MultiSelect -> selectedTitleIds + id
                        }
                    } else {
                        when (mediaSelectionType) {
                            MediaSelectionType.Single -> setOf()
                            MediaSelectionType.MultiSelect -> selectedTitleIds - id
                        }
                    }
                }
            }
            return selectedIds
        }
    }

}
