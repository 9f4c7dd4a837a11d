package app.repository

import com.pelnodor.luma.domain.entity.title.CustomFontModel
import java.net.URI

/** Fonts for titles: implemented by app.media3.AppContext (LoadCustomFontsCoroutine). */
interface FontsRepository {
    /**
     * The bundled fonts under assets "fonts" (or its sub-folder [folderName]; null or empty for the
     * top level) followed by the user's fonts in [userUri].
     */
    suspend fun loadCustomFonts(folderName: String?, userUri: URI): List<CustomFontModel>
}
