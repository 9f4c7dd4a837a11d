/*
 * Applies one incremental rotation step from a gesture to a title box view. It turns the box's
 * vertex points about the view's rotation centre, stores the wrapped angle in a copy of the view's
 * title layer, and redraws the box. It then reports the new position through onChangingPosition
 * and records it as lastState. Nothing happens when the view has no title layer.
 */
package app.titles

class RotationHandler(val view: TitleBoxView) : (Float) -> Unit {

    override fun invoke(angleDelta: Float) {
        val titleLayer = view.titleLayer
        if (titleLayer != null) {
            // A single wrap step: 350 + 20 = 370 becomes 10, and 5 − 20 = −15 becomes 345. A delta
            // larger than 360 in size is wrapped only once.
            var rotation = titleLayer.style.scaleAttributes.rotationDegress + angleDelta
            // Keep the resulting angle within 0..360 degrees
            if (rotation < 0.0f) {
                rotation += 360.0f
            }
            if (rotation > 360.0f) {
                rotation -= 360.0f
            }
            val matrix = view.rotationMatrix
            matrix.reset()
            // The vertices already hold the previous position, so they are turned by the raw delta
            // rather than by the wrapped total angle.
            matrix.setRotate(-angleDelta, view.rotationCenterX, view.rotationCenterY)
            matrix.mapPoints(view.vertexes)
            val scaleAttributes = view.titleLayer?.style?.scaleAttributes
            if (scaleAttributes != null) {
                view.titleLayer = view.titleLayer?.sealedCopy(
                    null,
                    view.titleLayer?.style?.copy(scaleAttributes = scaleAttributes.copy(rotationDegress = rotation)),
                    null, null, null, null, null, null, null, null, null, null
                )
            }
            view.updateBox()
            // The height is derived as ratio × width; for example, a width of 40% with a ratio of
            // 0.5 gives 20%.
            val manualPosition = ManualPosition(
                titleLayer.centerXPercent,
                titleLayer.centerYPercent,
                titleLayer.widthPercent,
                titleLayer.ratio * titleLayer.widthPercent,
                rotation
            )
            view.onChangingPosition.invoke(manualPosition)
            view.lastState = manualPosition
            view.invalidate()
        }
    }
}
