/*
 * Loads one stored layout scheme size by id through the DAO and maps it to the domain entity,
 * returning null when no row exists.
 */
package app.media3

import com.pelnodor.luma.data.cache.dao.LayoutSchemeSizeDao
import com.pelnodor.luma.domain.entity.helpsettings.LayoutSchemeSize

class LayoutSchemeSizeLoader(
    val layoutSchemeSizeDao: LayoutSchemeSizeDao,
    private val mapper: app.mapping2.LayoutSchemeSizeMapper,
) {

    suspend fun getLayoutSchemeSize(id: Int): LayoutSchemeSize? {
        val entity = layoutSchemeSizeDao.get(id)
        return entity?.let(mapper::mapToEntity)
    }
}
