/*
 * Keeps title styles in the local database through TitleStylesDao, converting domain styles to
 * cached rows with the mapper. Inserting chooses a name not yet present by adding or raising a
 * numeric suffix. Style file URIs are stored as strings by id.
 */
package app.media3

import android.text.TextUtils
import app.mapping2.TitleStyleMapper
import app.repository.StylesRepository
import app.repository.TitleStylesRepository
import com.pelnodor.luma.data.cache.dao.TitleStylesDao
import com.pelnodor.luma.domain.entity.InsertedData
import com.pelnodor.luma.domain.entity.title.TitleStyle
import result.ResourceManager
import java.net.URI
import javax.inject.Inject

class TitleStyleRepository @Inject constructor(
    @JvmField val dao: TitleStylesDao,
    private val mapper: TitleStyleMapper,
    val resourceManager: ResourceManager,
) : TitleStylesRepository, StylesRepository, app.repository.ClaimSubmitter {

    /** The cached style [id], or null when there is none (the export reads styles by id as StylesRepository). */
    override suspend fun getCachedStyle(id: Int): TitleStyle? = dao.selectById(id)?.let { TitleStyleMapper.toTitleStyle(it) }

    /** Keeps [uri] as the file of style [id] (as [updateFileUri]). */
    override suspend fun saveStyleFile(id: Int, uri: URI) = updateFileUri(id, uri)

    override suspend fun insertStyle(titleStyle: TitleStyle): InsertedData {
        val nameToCached = titleStyle.name
        val name = when {
            // Both the base name and each candidate are checked with the DAO, so the first free
            // name among base, base-1, base-2 and so on is used.
            dao.isExist(nameToCached) -> "$nameToCached-1"
            else -> nameToCached
        }
        var nameIndexed = name
        while (dao.isExist(nameIndexed)) {
            // The suffix after the last dash is read; "Bold-1" gives "1", so the next try is
            // "Bold-2", while a non-numeric suffix restarts at "-1".
            val index = nameIndexed.substringAfterLast("-", nameIndexed)
            nameIndexed = when {
                TextUtils.isDigitsOnly(index) -> "$nameToCached-${index.toInt() + 1}"
                else -> "$nameToCached-1"
            }
        }
        // The style is copied only when the name changed, so an unclashing name is stored
        // unchanged.
        val newTitleStyle = if (nameIndexed != titleStyle.name) {
            titleStyle.copy(name = nameIndexed)
        } else titleStyle
        val cached = mapper.toCachedTitleStyle(newTitleStyle)
        val id = dao.insert(cached)

        // The result pairs the new row id with the name actually stored, which may differ from the
        // requested one.
        return InsertedData(id, nameIndexed)
    }

    override fun updateFileUri(id: Int, uri: URI) {
        val uriString = uri.toString()
        dao.updateFileUri(id, uriString)
    }
}
