/*
 * Saves a bitmap snapshot through the export interactor in an image format derived from the help
 * settings store's flow. The format id selects PNG or JPEG, and any other value throws before
 * anything is written. The bitmap is compressed at quality 100 into memory, recycled, and the
 * bytes are passed to saveSnapshot with the format.
 */
package app.exportimport

import android.graphics.Bitmap
import app.datastore.AspectRatioSource
import app.media3.CleanupRepository
import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.domain.entity.SnapshotImages
import java.io.ByteArrayOutputStream

class SnapshotSaver(
    private val store: ExportViewModel,
    private val bitmap: Bitmap
) {
    suspend fun execute() {
        var snapshotImages = SnapshotImages.fromId(
            (l3.P(
                AspectRatioSource(
                    (store.helpSettingsRepo as CleanupRepository)
                        .getHelpSettingsStore().getSource().flow(),
                    26
                )
            ) as Number).toInt()
        )
        val outputStream = ByteArrayOutputStream()
        var compressFormat: Bitmap.CompressFormat = when (snapshotImages) {
            SnapshotImages.PNG -> Bitmap.CompressFormat.PNG
            SnapshotImages.JPEG -> Bitmap.CompressFormat.JPEG
            else -> throw NoWhenBranchMatchedException()
        }
        bitmap.compress(compressFormat, 100, outputStream)
        val bitmap = this.bitmap
        // Recycling comes after compress has written all bytes into the stream; the bitmap cannot
        // be drawn or compressed again after this.
        bitmap.recycle()
        store.exportInteractor.saveSnapshot(outputStream.toByteArray(), snapshotImages)
    }
}
