package app.repository

import com.pelnodor.luma.domain.entity.LutData
import com.pelnodor.luma.domain.entity.LutType
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.lut.CustomLut
import com.pelnodor.luma.domain.entity.filters.video.lut.LutTable
import kotlinx.coroutines.flow.StateFlow
import java.net.URI

/**
 * The user's own LUTs (app.media3.LutCache): their entries, their parsed tables and the LUT filter
 * last added, which the filter screens observe.
 */
interface CustomPresetsRepository {

    /** The LUT filter of the LUT added last; null until one is added. */
    val flow: StateFlow<VideoFilter.LutFilter?>

    suspend fun getCustomLut(id: Long): CustomLut?

    suspend fun findCustomLutByFileName(fileName: String): CustomLut?

    /** The parsed table of LUT [id] of [lutType] at [uri]; null when it can't be read. */
    fun loadTable(id: Long, lutType: LutType, uri: URI): LutTable?

    /** Loads the tables of the stored LUTs into the cache. */
    suspend fun preloadCache()

    /** Registers the LUT file [lut] as a user preset. */
    suspend fun saveLut(lut: LutData)
}
