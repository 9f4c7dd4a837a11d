package app.transfer

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType

/**
 * The export is writing its file (the export window shows it as WritingInProgress): duration (ms)
 * and frameRate of what is written, progress a percent (0 to 100); isIntermediate shows the bar
 * without a percent, while the amount of work is not known yet.
 */
data class ExportOptions(
    @JvmField val exportType: ExportType,
    @JvmField val duration: Long = 0L,
    @JvmField val frameRate: Float = 0f,
    @JvmField val progress: Int = 0,
    @JvmField val isIntermediate: Boolean = false
) : ExportState()
