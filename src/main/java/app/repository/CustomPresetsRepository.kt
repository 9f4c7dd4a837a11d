package app.repository

import com.pelnodor.luma.domain.entity.LutData

/** The user's own presets kept as files (imported LUTs). */
interface CustomPresetsRepository {
    /** Registers the LUT file [lut] as a user preset. */
    suspend fun saveLut(lut: LutData)
}
