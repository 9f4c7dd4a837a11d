package overlays

import android.graphics.PointF

/** A radial control's centre, angle and radius, as RecordedAudioImporter tag 17 hands them to the preview's radial control. */
data class PointAngleRadiusParams(val point: PointF, val angle: Float, val radius: Float)
