package app.repository

import com.pelnodor.luma.domain.entity.InsertedData
import com.pelnodor.luma.domain.entity.title.TitleStyle
import java.net.URI

/** The title styles saved by the user. */
interface StylesRepository {
    suspend fun getCachedStyle(id: Int): TitleStyle?

    suspend fun insertStyle(style: TitleStyle): InsertedData

    /** Records [uri] as the file of style [id]. */
    suspend fun saveStyleFile(id: Int, uri: URI)
}
