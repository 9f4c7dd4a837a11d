package overlays

import android.graphics.PointF

/** A point control's centre and amount, as RecordedAudioImporter tag 16 hands them to the preview's point control. */
data class PointAmountParams(val point: PointF, val amount: Float)
