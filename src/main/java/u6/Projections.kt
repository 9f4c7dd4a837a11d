package u6

/*
 * The transform views' scale helpers as Float extensions (CroppingControlView's names; its twin
 * AngleRadiusCenterView calls the same two through u6.AnalyticsModule with the same arguments).
 */

/** The scale at which a picture of this aspect, turned by [angleDegrees], fits into a frame of aspect [frameRatio]. */
fun Float.projectX(frameRatio: Float, angleDegrees: Float): Float = AnalyticsModule.scaleToFit(this, frameRatio, angleDegrees)

/** The scale at which a picture of this aspect, turned by [angleDegrees], fills a frame of aspect [frameRatio]. */
fun Float.projectY(frameRatio: Float, angleDegrees: Float): Float = AnalyticsModule.scaleToFill(this, frameRatio, angleDegrees)
