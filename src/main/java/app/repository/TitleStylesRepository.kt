/*
 * Inserts title styles (suspending) and links a style id to a file URI (not suspending).
 */
package app.repository

import com.pelnodor.luma.domain.entity.InsertedData
import com.pelnodor.luma.domain.entity.title.TitleStyle
import java.net.URI

/** Implemented by app.media3.TitleStyleRepository. */
interface TitleStylesRepository {
    suspend fun insertStyle(titleStyle: TitleStyle): InsertedData

    fun updateFileUri(id: Int, uri: URI)
}
