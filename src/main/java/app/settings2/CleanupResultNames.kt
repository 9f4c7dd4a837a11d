package app.settings2

import com.pelnodor.luma.domain.entity.helpsettings.CleanupData

// ApplyCleanupResult's name for the temporary files' size.

/** The cleanup sizes with the temporary files' size (cacheSizeKb) replaced. */
fun CleanupData.copy(usedTempSizeKb: Long): CleanupData = copy(cacheSizeKb = usedTempSizeKb)
