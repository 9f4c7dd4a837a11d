package app.ui.controls

import com.luma_touch.lumafusion.edu.R

/**
 * [AngleRadiusViewSettings] with the argument names its Kotlin callers use (PlayerViewUpdater):
 * radiusFromValue/radiusToValue are the radius limits; both parts stay mutable and the circle takes
 * the default colors unless given.
 */
fun AngleRadiusViewSettings(
    angleMax: Float,
    radiusFromValue: Float,
    radiusToValue: Float,
    isCenterPointMutable: Boolean = true,
    isRadiusMutable: Boolean = true,
    centerCircleColor: Int = R.color.white,
    centerCircleFillColor: Int = R.color.filters_blue
): AngleRadiusViewSettings = AngleRadiusViewSettings(
    angleMax, radiusFromValue, radiusToValue, centerCircleColor, centerCircleFillColor,
    (if (isCenterPointMutable) 0x8 else 0) or (if (isRadiusMutable) 0x10 else 0)
)

// The settings under the names the player view updater reads.
val AngleRadiusViewSettings.radiusFromValue: Float get() = radiusMin
val AngleRadiusViewSettings.radiusToValue: Float get() = radiusMax
val AngleRadiusViewSettings.isCenterPointMutable: Boolean get() = centerPointMutable
val AngleRadiusViewSettings.isRadiusMutable: Boolean get() = radiusMutable
val AngleRadiusViewSettings.centerCircleColor: Int get() = centerCircleColorResId
val AngleRadiusViewSettings.centerCircleFillColor: Int get() = centerCircleFillColorResId
