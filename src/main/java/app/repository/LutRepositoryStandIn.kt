// Behaviour not shown by any caller: no class in the build implements LutRepository (LutCache has other members); this stand-in refuses.
package app.repository

import com.pelnodor.luma.domain.entity.LutData
import com.pelnodor.luma.domain.entity.LutType
import com.pelnodor.luma.domain.entity.filters.video.lut.LutTable
import java.io.File
import java.net.URI

class LutRepositoryStandIn : LutRepository {
    override suspend fun getLutPreset(presetId: Long): LutData? = refuse("getLutPreset")

    override suspend fun getLutTable(presetId: Long, type: LutType, uri: URI): LutTable? = refuse("getLutTable")

    override suspend fun exportLutPreset(presetName: String, extension: String, size: Int, base64Table: String): File? =
        refuse("exportLutPreset")

    private fun refuse(member: String): Nothing =
        throw UnsupportedOperationException("LutRepository.$member: not available in this build")
}
