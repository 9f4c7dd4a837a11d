package app.repository

import com.pelnodor.luma.domain.entity.InsertedData
import com.pelnodor.luma.domain.entity.title.TitleModel
import java.net.URI

/** Implemented by app.media3.TitleRepositoryImpl. */
interface TitlesRepository {
    suspend fun insertTitle(titleModel: TitleModel): InsertedData

    fun renameTitle(titleId: Int, name: String)

    /** Sets the notes of title [titleId] (the info window's notes field). */
    fun updateNotes(titleId: Int, notes: String)

    fun setFileUri(titleId: Int, uri: URI)

    suspend fun deleteTitle(titleId: Int)

    suspend fun loadTitle(titleId: Int): TitleModel?
}
