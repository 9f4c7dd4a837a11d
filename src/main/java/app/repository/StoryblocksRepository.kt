package app.repository

import com.pelnodor.luma.data.cache.model.CachedStoryblocksEntity
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.storyblocks.StoryblocksFilter
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import com.pelnodor.luma.domain.entity.storyblocks.items.ValsaraType
import kotlinx.coroutines.flow.Flow
import java.net.URI

/**
 * The stock library (Storyblocks) media repository, as the files that name this type call it
 * (app.continuation.DownloadManager, app.media3.MediaDownloader and its AudioPreviewCacher). Its
 * implementation (app.media3.StoryblocksRepository) is lost. Only the members those callers use.
 */
interface StoryblocksRepository {

    /** Downloads the stock [asset]; [onUriReady] gets the local file's URI, [onProgress] (done, total). */
    suspend fun downloadAsset(asset: MediaAsset, onUriReady: (URI) -> Unit, onProgress: (Long, Long) -> Unit)

    /** The download parameters of audio item [valsaraId], or null when it has none. */
    suspend fun getAudioDownloadParams(valsaraId: Int): DownloadParams?

    /**
     * The selected stock item, null when none is selected (StoryblocksInfoDao.getSelectedValsara);
     * read by app.projectinfo2 UpdateWindowName/NotesAction.
     */
    fun getSelectedValsaraFlow(): Flow<CachedStoryblocksEntity?>

    /** Renames stock item [valsaraId] (StoryblocksInfoDao.updateName; projectinfo2). */
    suspend fun updateName(valsaraId: Int, newName: String)

    /** Sets the notes of stock item [valsaraId] (StoryblocksInfoDao.updateNotes; projectinfo2). */
    suspend fun updateNotes(valsaraId: Int, newNotes: String)

    /** What AudioPreviewCacher reads of the download parameters: the file's URL. */
    interface DownloadParams {
        val url: String?
    }

    /** Marks stock item [valsaraId] selected or not (StoryblocksInfoDao.updateValsaraSelection; the gallery's SelectValsaraCoroutine). */
    suspend fun updateValsaraSelection(valsaraId: Int, isSelected: Boolean)

    /** [updateValsaraSelection] under the name the gallery's SelectValsara calls. */
    suspend fun selectValsara(valsaraId: Int, isSelected: Boolean) = updateValsaraSelection(valsaraId, isSelected)

    /** The stock items used earlier (StoryblocksInfoDao.getStoryblocksUsedEarlier; the gallery's StoryblocksUsedEarlierLoader). */
    fun getStoryblocksUsedEarlier(): Flow<List<CachedStoryblocksEntity?>>

    /** Sets the colour tag of stock item [valsaraId] (the gallery's colour tag window; StoryblocksInfoDao.updateColorTag). */
    suspend fun updateColorTag(valsaraId: Int, colorTag: com.pelnodor.luma.domain.entity.project.color.ColorTag)

    /** Every stock clip kept in the cache, as the gallery shows it (the aggregate stock search, StoryblocksAggregateLambda). */
    suspend fun getCachedStoryblocks(): List<StoryblocksModel.Valsara>

    /** One page ([cursor]) of the stock videos of kind [search] for [query] and [tags] (SearchStoryblocksFootage/Background). */
    suspend fun searchVideoAsync(
        query: String, search: ValsaraType.ValsaraSearch, tags: List<String>, filter: StoryblocksFilter, cursor: String, exactMatch: Boolean,
    ): List<StoryblocksModel.Valsara>

    /** One page ([cursor]) of the stock audio of kind [search] for [query] and [tags] (SearchStoryblocksMusic, SoundFxSearchLambda). */
    suspend fun searchAudioAsync(
        query: String, search: ValsaraType.ValsaraSearch, tags: List<String>, filter: StoryblocksFilter, cursor: String, exactMatch: Boolean,
    ): List<StoryblocksModel.Valsara>

    /** Stores the trim of stock clip [valsara] (ApplyValsaraTrim). */
    suspend fun saveTrimPosition(valsara: com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel.Valsara, startPositionMs: Long?, endPositionMs: Long?)

    /** Takes the cached stock clips' details again from the stock API (ClearGalleryCoroutine). */
    suspend fun syncStoryblocks()
}
