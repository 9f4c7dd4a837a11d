/*
 * Shows the layers of a title as stacked TitleBoxView children, keeps their set and z-order in
 * step with titleLayers, and sizes them to the project's aspect ratio. Assigning titleLayers
 * compares layer ids with the previous list to remove, add, reorder and refresh child views.
 * onMeasure sets padding that letterboxes the content to projectRatio, and onLayout stretches
 * every child over the whole view and reports size changes. The owner sets touchPoint and then
 * calls activateTappedLayer, which marks the topmost visible layer under the point and reports
 * each layer's selection state. Every child is assumed to be a TitleBoxView, because most loops
 * cast without checking.
 */
package com.pelnodor.luma.ui.screens.effects.titles

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import com.pelnodor.luma.domain.entity.title.TitleLayer
import app.titles.ManualPosition
import app.titles.TitleBoxView

class TitleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Callbacks and ratio are copied into the child when it is created, so later changes to
     * onChangingPosition or onAfterChangePosition reach only views added afterwards. addView
     * appends, which puts the new view on top.
     */
    private fun addLayerView(layer: TitleLayer) {
        val newView = TitleBoxView(context)
        newView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
        newView.projectRatio = projectRatio
        newView.titleLayer = layer
        newView.onChangingPosition = onChangingPosition
        newView.onAfterChangePosition = onAfterChangePosition
        addView(newView)
    }

    private var measuredWidth: Int = 0
    private var measuredHeight: Int = 0
    private var layoutWidth: Int = 0
    private var layoutHeight: Int = 0

    var onLayerSelect: (layer: TitleLayer, selected: Boolean) -> Unit = { _, _ -> }

    var onSizeChanged: ((width: Int, height: Int) -> Unit)? = null

    var projectRatio: Float? = null
        set(value) {
            field = value
            // Children that are not TitleBoxView are skipped here, unlike the unchecked casts
            // elsewhere.
            children.forEach {
                val box = it as? TitleBoxView ?: return@forEach
                box.projectRatio = value
            }
        }

    var titleLayers: List<TitleLayer> = listOf()
        set(value) {
            // A copy of the old list is taken before any views change, so the id comparisons below
            // use the old state.
            val lastValue = field.toList()
            if (value.isEmpty()) {
                removeAllViews()
            } else if (lastValue.isEmpty()) {
                // With no previous layers every layer gets a new view in list order, so the last
                // layer ends up on top.
                value.forEach(this::addLayerView)
            } else {
                val addedLayers =
                    value.filterNot { lastValue.map { it.id }.contains(it.id) }
                val deletedLayers =
                    lastValue.filterNot { value.map { it.id }.contains(it.id) }
                // Each removed layer's view is found by id, and a missing view (index -1) is
                // ignored.
                deletedLayers.forEach { layer ->
                    children
                        .indexOfFirst { (it as TitleBoxView).titleLayer?.id == layer.id }
                        .takeIf { it != -1 }
                        ?.let(this::removeViewAt)
                }
                addedLayers.forEach(this::addLayerView)
                // Restore the children's z-order to match the order of the layers
                value.forEach {
                    // first throws if a layer has no view; at this point every layer in value has
                    // one because the new views were just added.
                    val layerView =
                        children.first { child -> (child as TitleBoxView).titleLayer?.id == it.id }
                    bringChildToFront(layerView)
                }
                // After reordering, each child takes the layer object with its own id from the new
                // list, so edited fields and isSelected reach views whose id did not change.
                for (i in 0 until value.size) {
                    val child = getChildAt(i) as TitleBoxView
                    val layer = value.find { it.id == child.titleLayer?.id } ?: continue
                    child.titleLayer = layer
                    child.isActivated = layer.isSelected
                }
            }
            field = value
        }

    var onChangingPosition: (ManualPosition) -> Unit = {}
    var onAfterChangePosition: (ManualPosition) -> Unit = {}
    var onLayerDoubleTap: ((TitleLayer) -> Unit) = {}

    /**
     * Must be set before activateTappedLayer is called; getTappedChild reads it for the hit test.
     */
    var touchPoint: PointF = PointF()

    /**
     * Takes the last matching child, which is the topmost in drawing order; hidden layers and
     * children without a layer never count as hit.
     */
    private fun getTappedChild() = children
        .map { it as TitleBoxView }
        .filter {
            val titleLayer = it.titleLayer ?: return@filter false
            titleLayer.hidden.not() && it.containsPoint(touchPoint, 0F)
        }
        .lastOrNull()

    fun activateTappedLayer() {
        // When nothing is hit, activation is left as it was. Otherwise every child with a layer
        // gets an onLayerSelect call, true for the tapped one and false for the rest.
        getTappedChild()?.let { tappedChild ->
            children.forEach {
                val titleView = it as TitleBoxView
                if (it == tappedChild) {
                    titleView.isActivated = true
                    titleView.titleLayer?.apply {
                        onLayerSelect(this, true)
                    }
                } else {
                    titleView.isActivated = false
                    titleView.titleLayer?.apply {
                        onLayerSelect(this, false)
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        children.forEach {
            // Children cover the whole view and ignore the padding; each child gets the ratio
            // itself and lays out within it.
            it.layout(0, 0, right - left, bottom - top)
        }
        val rightWithoutPadding = right
        val leftWithoutPadding = left
        val bottomWithoutPadding = bottom
        val topWithoutPadding = top
        val width = rightWithoutPadding - leftWithoutPadding
        val height = bottomWithoutPadding - topWithoutPadding
        // The callback fires only when the size differs from the last reported one, starting from
        // 0 x 0, so the first non-empty layout always reports.
        if (width != layoutWidth || height != layoutHeight) {
            onSizeChanged?.invoke(width, height)
            layoutWidth = width
            layoutHeight = height
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        measuredWidth = width
        measuredHeight = height

        // Fit the content to the project's aspect ratio and centre it with padding
        projectRatio?.let { ratio ->
            if ((width/height.toFloat()) > ratio) {
                measuredWidth = (height*ratio).toInt()
                measuredHeight = height
            } else {
                measuredWidth = width
                measuredHeight = (width/ratio).toInt()
            }
            val paddingHorizontal = (width - measuredWidth) / 2
            val paddingVertical = (height - measuredHeight) / 2

            setPadding(
                paddingHorizontal,
                paddingVertical,
                (width - measuredWidth) / 2,
                (height - measuredHeight) / 2,
            )
        }
        // The original specs are passed on, so the view takes the full given size and only the
        // padding shows the ratio.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // This override is separate from the onSizeChanged callback property, which is invoked
        // from onLayout. Here the method only asks every child to lay out again.
        children.forEach { it.requestLayout() }
    }
}
