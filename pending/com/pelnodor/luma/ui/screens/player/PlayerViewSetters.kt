package com.pelnodor.luma.ui.screens.player

import com.pelnodor.luma.ui.custom.markers.MarkerEditWindowView
import com.pelnodor.luma.ui.custom.player.IncrementalScrubberView
import com.pelnodor.luma.ui.custom.player.VeldaDexInfoView
import com.pelnodor.luma.ui.screens.effects.titles.TitleView
import com.pelnodor.luma.widget.player.TrimView

/*
 * The player views' callbacks as PlayerFragment sets them (setOnX with its decompiled
 * FragmentFunction/FragmentAction/FragmentListener/FragmentCallback lambdas): each setter hands
 * the view's arguments to the lambda.
 */

fun IncrementalScrubberView.setOnCloseView(listener: Function0<*>) {
    onCloseView = { listener.invoke() }
}

fun IncrementalScrubberView.setOnCurrentPositionChanged(listener: Function1<Any?, *>) {
    onCurrentPositionChanged = { positionMs -> listener.invoke(positionMs) }
}

fun VeldaDexInfoView.setOnSizeChanged(listener: Function0<*>) {
    onSizeChanged = { listener.invoke() }
}

fun TitleView.setOnSizeChanged(listener: Function2<Any?, Any?, *>) {
    onSizeChanged = { width, height -> listener.invoke(width, height) }
}

fun TitleView.setOnLayerSelect(listener: Function2<Any?, Any?, *>) {
    onLayerSelect = { layer, selected -> listener.invoke(layer, selected) }
}

fun TitleView.setOnLayerDoubleTap(listener: Function1<Any?, *>) {
    onLayerDoubleTap = { layer -> listener.invoke(layer) }
}

fun TitleView.setOnChangingPosition(listener: Function1<Any?, *>) {
    onChangingPosition = { position -> listener.invoke(position) }
}

fun TitleView.setOnAfterChangePosition(listener: Function1<Any?, *>) {
    onAfterChangePosition = { position -> listener.invoke(position) }
}

fun TrimView.setOnStartDrag(listener: Function0<*>) {
    onStartDrag = { listener.invoke() }
}

fun TrimView.setOnEndDrag(listener: Function0<*>) {
    onEndDrag = { listener.invoke() }
}

fun TrimView.setOnTrimStart(listener: Function1<Any?, *>) {
    onTrimStart = { value -> listener.invoke(value) }
}

fun TrimView.setOnTrimEnd(listener: Function1<Any?, *>) {
    onTrimEnd = { value -> listener.invoke(value) }
}

fun TrimView.setOnDoubleTap(listener: Function0<*>) {
    onDoubleTap = { listener.invoke() }
}

fun MarkerEditWindowView.setOnEditButtonClicked(listener: Function0<*>) {
    onEditButtonClicked = { listener.invoke() }
}

fun MarkerEditWindowView.setOnColorTagButtonClicked(listener: Function1<Any?, *>) {
    onColorTagButtonClicked = { tag -> listener.invoke(tag) }
}

fun MarkerEditWindowView.setOnTextChangeDone(listener: Function1<Any?, *>) {
    onTextChangeDone = { text -> listener.invoke(text) }
}
