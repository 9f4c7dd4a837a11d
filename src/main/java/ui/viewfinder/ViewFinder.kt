package ui.viewfinder

import android.graphics.Bitmap
import imaging.saveToFile

/** The bitmap file helper the timeline mapper calls under this name. */
object ViewFinder {

    /** Writes [bitmap] as a PNG file at [path]. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, path: String) {
        bitmap.saveToFile(path)
    }
}
