/*
 * Stores title presets through TitleDao and converts cached rows to TitleModel with TitleMapper.
 * insertTitle makes the stored name unique by adding or raising a numeric suffix, while
 * renameTitle rejects a name that already exists with a localized message. Other calls are thin
 * wrappers that update notes, names or file URIs, or delete and load a title by id.
 */
package app.media3

import android.graphics.Color
import android.text.TextUtils
import app.filters.animation.CommonUtils
import app.media2.ListFactory
import app.mapping2.TitleMapper
import app.presentation.StringResolver
import app.repository.TitlesRepository
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.dao.TitleDao
import com.pelnodor.luma.data.cache.model.title.CachedTitle
import com.pelnodor.luma.domain.entity.InsertedData
import com.pelnodor.luma.domain.entity.title.HorizontalAlignment
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.title.TitleStyle
import com.pelnodor.luma.domain.entity.title.VerticalAlignment
import result.ResourceManager
import java.net.URI

internal class TitleRepositoryImpl(
    private val resourceManager: ResourceManager,
    val dao: TitleDao,
    val mapper: TitleMapper
) : TitlesRepository {

    /**
     * Builds the built-in plain white title in memory with id 1; nothing is written to the DAO.
     */
    fun createDefaultTitle() = mapper.toTitleModel(
        CachedTitle(
            id = 1,
            name = "Plain-White",
            titleLayers = ListFactory.singleton(
                TitleLayer.TitleTextLayer(
                    order = 0,
                    opacity = 100,
                    widthPercent = 50f,
                    ratio = 0.28f,
                    centerXPercent = 50f,
                    centerYPercent = 50.4f,
                    style = TitleStyle(
                        faceAttributes = TitleStyle.FaceAttributes(Color.WHITE, 100),
                        edgeAttributes = TitleStyle.EdgeAttributes(Color.BLACK, 0, 0),
                        shadowAttributes = TitleStyle.ShadowAttributes(Color.BLACK, 50, 315f, 0, 0),
                    ),
                    text = "Your Text Here",
                    fontName = "Arial MT Regular.ttf",
                    fontSize = 65f,
                    lineSpacingPercent = 100,
                    verticalAlignment = VerticalAlignment.Middle,
                    horizontalAlignment = HorizontalAlignment.Centered,
                )
            ),
            isCustom = false,
            fileName = "Plain-White.titleData"
        )
    )

    override suspend fun insertTitle(titleModel: TitleModel): InsertedData {
        val title = titleModel.name
        // Append "-1", or increment an existing numeric suffix, until the name is free
        var id = if (dao.isExist(title)) CommonUtils.concat(title, "-1") else title
        while (dao.isExist(id)) {
            val lastSubtext = id.substringAfterLast("-", id)
            id = CommonUtils.concat(
                title, "-${
                    if (TextUtils.isDigitsOnly(lastSubtext)) lastSubtext.toInt()
                        .plus(1) else 1
                }"
            )
        }

        // The model is copied only when the name had to change.
        val updatedTitleModel = if (id != titleModel.name) {
            titleModel.copy(
                name = id
            )
        } else titleModel

        // InsertedData pairs the DAO's insert result with the final, possibly suffixed name.
        return InsertedData(
            dao.insert(
                CachedTitle(
                    id = updatedTitleModel.id,
                    name = updatedTitleModel.name,
                    titleLayers = updatedTitleModel.titleLayers,
                    isCustom = updatedTitleModel.isCustom,
                    fileName = updatedTitleModel.fileName,
                    notes = updatedTitleModel.notes,
                    colorTag = updatedTitleModel.colorTag
                )
            ),
            id
        )
    }

    override fun updateNotes(titleId: Int, notes: String) = dao.updateNotes(titleId, notes)

    override fun renameTitle(titleId: Int, name: String) {
        // Checks against every stored name, so renaming a title to its current name also throws.
        if (dao.isExist(name)) {
            throw IllegalArgumentException((resourceManager as StringResolver).getString(R.string.presets__such_name_already_exist))
        }
        dao.updateName(titleId, name)
    }

    override fun setFileUri(titleId: Int, uri: URI) {
        // The URI is stored in its string form.
        dao.updateFileUri(titleId, uri.toString())
    }

    override suspend fun deleteTitle(titleId: Int) {
        // An id with no stored title does nothing.
        dao.getTitle(titleId)?.let { dao.delete(it) }
    }

    /**
     * Returns null when no title has this id.
     */
    override suspend fun loadTitle(titleId: Int) = dao.getTitle(titleId)?.let { mapper.toTitleModel(it) }

}
