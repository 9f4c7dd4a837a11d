package imaging

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Writes the bitmap as a PNG to [path]; true when it was written. */
fun Bitmap.saveToFile(path: String): Boolean =
    FileOutputStream(File(path)).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
