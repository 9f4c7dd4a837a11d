package exportwork

import app.transfer.ExportRequest

/** A running export: its [request] and the time it started (androidx.room e_2 kind 6's finish step). */
data class ExportSession(val request: ExportRequest, val startTime: Long)
