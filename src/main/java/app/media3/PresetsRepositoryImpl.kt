/*
 * Caches the built-in audio and VeldaDex preset lists in local tables and manages user-saved
 * audio, video and VeldaDex presets plus imported LUT filters. For each filter kind a DAO supplies
 * stored rows, a mapper turns them into domain filters, and the repository joins those with the
 * static preset lists. Creating a user preset finds a free name by adding or raising a "-N"
 * suffix, checking both stored user names and built-in preset keys. Renaming instead rejects a
 * taken name with a localized error. A LUT filter is returned only while storage reports its URI
 * as readable.
 */
package app.media3

import android.text.TextUtils
import app.mapping2.AudioFilterPresetCacheMapper
import app.mapping2.VeldaDexFilterMapper
import app.mapping2.VeldaDexPresetMapper
import app.mapping2.LutFilterMapper
import app.mapping2.UserAudioFilterCacheMapper
import app.mapping2.VideoFilterMapper
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.dao.AudioFilterPresetsDao
import com.pelnodor.luma.data.cache.dao.CachedLutDao
import com.pelnodor.luma.data.cache.dao.VeldaDexPresetsDao
import com.pelnodor.luma.data.cache.dao.UserAudioFiltersPresetsDao
import com.pelnodor.luma.data.cache.dao.UserVeldaDexFiltersPresetsDao
import com.pelnodor.luma.data.cache.dao.UserVideoFiltersPresetsDao
import com.pelnodor.luma.data.cache.model.CachedUserAudioFilter
import com.pelnodor.luma.data.cache.model.CachedUserVeldaDexFilter
import com.pelnodor.luma.data.cache.model.CachedUserVideoFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import veldadex.VeldaDexPresets
import presets.AudioFilterPresets
import repository.PresetsRepository
import app.repository.StorageRepository
import result.ResourceManager
import java.net.URI

/**
 * Each filter kind pairs a DAO with a mapper; the two must be used together so that rows and
 * domain objects convert in both directions.
 */
internal class PresetsRepositoryImpl(

    private val resourceManager: ResourceManager,
    private val localAudioDataSource: AudioFilterPresetsDao,
    private val audioMapper: AudioFilterPresetCacheMapper,
    private val localVeldaDexDataSource: VeldaDexPresetsDao,
    private val veldaDexMapper: VeldaDexPresetMapper,
    private val userVideoFilterMapper: VideoFilterMapper,
    private val userVideoFiltersPresetsDao: UserVideoFiltersPresetsDao,
    private val userAudioFilterMapper: UserAudioFilterCacheMapper,
    private val userAudioFiltersPresetsDao: UserAudioFiltersPresetsDao,
    private val userVeldaDexFiltersPresetsDao: UserVeldaDexFiltersPresetsDao,
    private val userVeldaDexFilterMapper: VeldaDexFilterMapper,
    private val lutDao: CachedLutDao,
    private val customLutMapper: LutFilterMapper,
    private val storageRepo: StorageRepository,

    ) : PresetsRepository {

    /**
     * Clears the cached built-in table before refilling it, so repeated reloads do not pile up
     * duplicate rows. Returns user filters first, then built-ins.
     */
    override suspend fun reloadAudioFilterPresets(): List<AudioFilter> {
        localAudioDataSource.clear()
        val presets = AudioFilterPresets.presets
        // User presets live in a separate DAO, so the clear above does not remove them.
        val userFilters = userAudioFiltersPresetsDao.getAll().map { userAudioFilterMapper.map(it) }
        localAudioDataSource.insert(presets.map(audioMapper::map))
        return userFilters + presets
    }

    /**
     * Same clear, refill and merge as the audio reload, using the VeldaDex tables; user filters
     * come first in the result.
     */
    override suspend fun reloadVeldaDexPresets(): List<VeldaDex> {
        localVeldaDexDataSource.clear()

        val presets = VeldaDexPresets.presets
        val userFilters =
            userVeldaDexFiltersPresetsDao.getAll().map { userVeldaDexFilterMapper.map(it) }
        localVeldaDexDataSource.insert(presets.map(veldaDexMapper::map))

        return userFilters + presets
    }

    /**
     * Returns null if [uri] does not exist anymore.
     */
    override suspend fun getLutByUri(uri: URI): VideoFilter.LutFilter? {
        val uriStr = uri.toString()
        val uriString = uriStr
        // Readability is checked before the DAO lookup, so a cached row whose file has gone yields
        // null rather than a filter that points at missing content.
        if (!storageRepo.isUriReadable(uriString)) {
            return null
        }

        // Also null when no LUT row is cached under this URI string.
        return lutDao.get(uri.toString())?.let(customLutMapper::map)
    }

    override suspend fun getUserAudioFilterById(id: Int): AudioFilter.UserFilter? =
        userAudioFiltersPresetsDao.get(id)?.let(userAudioFilterMapper::map)

    override suspend fun getUserVeldaDexFilterById(id: Int): VeldaDex.UserFilter? =
        userVeldaDexFiltersPresetsDao.get(id)?.let(userVeldaDexFilterMapper::map)

    override suspend fun getUserVideoFilterById(id: Int): VideoFilter.UserFilter? =
        userVideoFiltersPresetsDao.get(id)?.let(userVideoFilterMapper::map)

    /**
     * The result is ordered as user video presets, then readable LUTs in reverse DAO order, then
     * videoFilters(); the reverse applies only to the LUT list because the + binds after
     * reversed().
     */
    override suspend fun getAllUserVideoFilters(): List<VideoFilter> {
        // Unreadable LUT rows are left out of the result but stay in the DAO.
        val userLutFilters = lutDao.selectAll().filter {
            storageRepo.isUriReadable(it.uri)
        }.map {
            customLutMapper.map(it)
        }.reversed() + videoFilters()

        return userVideoFiltersPresetsDao.getAll().map {
            userVideoFilterMapper.map(it)
        } + userLutFilters
    }

    /**
     * Example: "Echo" taken gives key "Echo-1"; if that is taken too, the suffix "1" is all
     * digits, so the next try is "Echo-2", and so on until isExist is false and the name is no
     * built-in key.
     */
    override suspend fun createUserAudioFilter(filterPreset: AudioFilter.UserFilter): AudioFilter.UserFilter {
        val filterName = filterPreset.name

        // A user name equal to any built-in preset key counts as taken, even if no user row has
        // it.
        val search = AudioFilterPresets.presets.map { it.keyName }
        val key = when {
            userAudioFiltersPresetsDao.isExist(filterName) ||
                    filterName in search -> "$filterName-1"
            else -> filterName
        }

        // Append or increment a numeric "-N" suffix until the name is free
        var filterId = key
        // The loop runs only when the starting key is taken, and each pass makes one DAO query.
        while (userAudioFiltersPresetsDao.isExist(filterId) ||
            filterId in search
        ) {
            val id = filterId.substringAfterLast("-").let {
                if (TextUtils.isDigitsOnly(it)) {
                    "-${it.toInt() + 1}"
                } else "-1"
            }
            // The name is rebuilt from the original name, not from the last try, so suffixes
            // replace each other ("Echo-2", not "Echo-1-2").
            filterId = "$filterName$id"
        }

        // Only the name changes; the filter list is passed through unchanged.
        val newUserAudioFilter = filterPreset.copy(
            name = filterId,
            audioFilterList = filterPreset.audioFilterList
        )
        // The row is stored under the chosen free name, and the same domain object is returned to
        // the caller.
        userAudioFiltersPresetsDao.insert(userAudioFilterMapper.map(newUserAudioFilter))
        return newUserAudioFilter
    }

    /**
     * Same naming scheme as the audio version, checked against VeldaDex user rows and VeldaDex
     * built-in keys.
     */
    override suspend fun createUserVeldaDexFilter(filterPreset: VeldaDex.UserFilter): VeldaDex.UserFilter {
        val filterName = filterPreset.name

        val search = VeldaDexPresets.presets.map { it.keyName }
        val key = when {
            userVeldaDexFiltersPresetsDao.isExist(filterName) ||
                    filterName in search -> "$filterName-1"
            else -> filterName
        }

        // Append or increment a numeric "-N" suffix until the name is free
        var filterId = key
        while (userVeldaDexFiltersPresetsDao.isExist(filterId) ||
            filterId in search
        ) {
            val id = filterId.substringAfterLast("-").let {
                if (TextUtils.isDigitsOnly(it)) {
                    "-${it.toInt() + 1}"
                } else "-1"
            }
            filterId = "$filterName$id"
        }

        val newUserVeldaDexFilter = filterPreset.copy(
            name = filterId,
            veldaDexList = filterPreset.veldaDexList
        )
        userVeldaDexFiltersPresetsDao.insert(userVeldaDexFilterMapper.map(newUserVeldaDexFilter))
        return newUserVeldaDexFilter
    }

    /**
     * Uses userFilterKeyName as the name and checks it against the keys from videoFilters() as
     * well as stored user video presets.
     */
    override suspend fun createUserVideoFilter(filterPreset: VideoFilter.UserFilter): VideoFilter.UserFilter {
        val filterName = filterPreset.userFilterKeyName

        val search =
            videoFilters().map { it.keyName }
        val key = when {
            userVideoFiltersPresetsDao.isExist(filterName) ||
                    filterName in search -> "$filterName-1"
            else -> filterName
        }

        // Append or increment a numeric "-N" suffix until the name is free
        var filterId = key
        while (userVideoFiltersPresetsDao.isExist(filterId) ||
            filterId in search
        ) {
            val id = filterId.substringAfterLast("-").let {
                if (TextUtils.isDigitsOnly(it)) {
                    "-${it.toInt() + 1}"
                } else "-1"
            }
            filterId = "$filterName$id"
        }

        val newUserVideoFilter = filterPreset.copy(
            userFilterKeyName = filterId,
            videoFilterList = filterPreset.videoFilterList
        )
        userVideoFiltersPresetsDao.insert(userVideoFilterMapper.map(newUserVideoFilter))
        return newUserVideoFilter
    }

    /**
     * Unlike creation, renaming adds no suffix and checks only user rows, not built-in keys; a
     * taken name throws IllegalArgumentException with a localized message.
     */
    override suspend fun renameUserVideoFilter(
        filterId: Int,
        name: String
    ): VideoFilter.UserFilter {
        // The name check comes before the id lookup, so a taken name fails even when the id does
        // not exist.
        if (userVideoFiltersPresetsDao.isExist(name)) throw IllegalArgumentException(
            resourceManager.getString(R.string.presets__such_name_already_exist)
        )

        val userVideoFilter = userVideoFiltersPresetsDao.get(filterId)
            ?: throw IllegalArgumentException("Can't find VideoFilter to rename")
        // The new row keeps the same id, filter list and keyframes scheme; only the name differs.
        val renamed = CachedUserVideoFilter(
            filterId, name, userVideoFilter.videoFilterList, userVideoFilter.videoKeyframesScheme
        )
        // Both the old and the new row are handed to the DAO so it can swap one for the other.
        userVideoFiltersPresetsDao.replace(userVideoFilter, renamed)
        return userVideoFilterMapper.map(renamed)
    }

    /**
     * Same checks and row rebuild as renameUserVideoFilter, for audio presets.
     */
    override suspend fun renameUserAudioFilter(
        filterId: Int,
        name: String
    ): AudioFilter.UserFilter {
        if (userAudioFiltersPresetsDao.isExist(name)) throw IllegalArgumentException(
            resourceManager.getString(R.string.presets__such_name_already_exist)
        )

        val userAudioFilter = userAudioFiltersPresetsDao.get(filterId)
            ?: throw IllegalArgumentException("Can't find AudioFilter to rename")
        val renamed = CachedUserAudioFilter(
            filterId, name, userAudioFilter.audioFilterList, userAudioFilter.audioKeyframesScheme
        )
        userAudioFiltersPresetsDao.replace(userAudioFilter, renamed)
        return userAudioFilterMapper.map(renamed)
    }

    /**
     * Same checks and row rebuild as renameUserVideoFilter, for VeldaDex presets.
     */
    override suspend fun renameUserVeldaDexFilter(
        filterId: Int,
        name: String
    ): VeldaDex.UserFilter {
        if (userVeldaDexFiltersPresetsDao.isExist(name)) throw IllegalArgumentException(
            resourceManager.getString(R.string.presets__such_name_already_exist)
        )

        val userVeldaDexFilter = userVeldaDexFiltersPresetsDao.get(filterId)
            ?: throw IllegalArgumentException("Can't find VeldaDexFilter to rename")
        val renamed = CachedUserVeldaDexFilter(
            filterId, name, userVeldaDexFilter.veldaDexFilterList, userVeldaDexFilter.veldaDexKeyframesScheme
        )
        userVeldaDexFiltersPresetsDao.replace(userVeldaDexFilter, renamed)
        return userVeldaDexFilterMapper.map(renamed)
    }

    /**
     * An unknown id is a silent no-op; the row is fetched first because the DAO deletes by entity,
     * not by id.
     */
    override suspend fun deleteUserVideoFilter(filterId: Int) {
        userVideoFiltersPresetsDao.get(filterId)?.let {
            userVideoFiltersPresetsDao.delete(it)
        }
    }

    /**
     * Same fetch-then-delete as for video presets; a missing id does nothing.
     */
    override suspend fun deleteUserAudioFilter(filterId: Int) {
        userAudioFiltersPresetsDao.get(filterId)?.let {
            userAudioFiltersPresetsDao.delete(it)
        }
    }

    /**
     * Same fetch-then-delete as for video presets; a missing id does nothing.
     */
    override suspend fun deleteUserVeldaDexFilter(filterId: Int) {
        userVeldaDexFiltersPresetsDao.get(filterId)?.let {
            userVeldaDexFiltersPresetsDao.delete(it)
        }
    }
}
