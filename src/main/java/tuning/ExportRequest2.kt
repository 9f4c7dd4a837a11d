package tuning

import android.widget.PopupWindow

/**
 * The tune popup RecordedAudioImporter's default tag closes: its choice goes to [onTune] with the point the
 * popup was opened at, then [popupWindow] is dismissed. No file builds one; only the members read are here.
 */
class ExportRequest2(val onTune: OnTune, val x: Float, val y: Float, val popupWindow: PopupWindow) {
    /** Receives the tune choice (mode 1 = first option, 2 = the other) at ([x], [y]). */
    fun interface OnTune {
        fun tune(x: Float, y: Float, mode: Int)
    }
}
