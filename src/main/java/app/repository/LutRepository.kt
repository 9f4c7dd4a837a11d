package app.repository

import com.pelnodor.luma.domain.entity.LutData
import com.pelnodor.luma.domain.entity.LutType
import com.pelnodor.luma.domain.entity.filters.video.lut.LutTable
import java.io.File
import java.net.URI

/** The LUT presets: their files, their tables and their export. */
interface LutRepository {
    suspend fun getLutPreset(presetId: Long): LutData?

    suspend fun getLutTable(presetId: Long, type: LutType, uri: URI): LutTable?

    /** Writes a LUT preset file holding the [size]-point cube [base64Table]; returns the file. */
    suspend fun exportLutPreset(presetName: String, extension: String, size: Int, base64Table: String): File?
}
