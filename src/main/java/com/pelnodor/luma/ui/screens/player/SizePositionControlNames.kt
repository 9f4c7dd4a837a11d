package com.pelnodor.luma.ui.screens.player

import app.model.transform.TransformationState
import com.pelnodor.luma.ui.custom.garvato.size.SizePositionControlView

/*
 * The size-position control's listeners and values as PlayerFragment, PlayerCallback and the player view updater set
 * them (the fragment's untyped lambdas, the player event's and the states' untyped lists): each hands on to the view.
 */

fun SizePositionControlView.setOnStartDragging(listener: Function0<*>) {
    onStartDragging = { listener.invoke() }
}

fun SizePositionControlView.setOnTransformationStateChangeListener(listener: Function1<Any?, *>) {
    onTransformationStateChangeListener = { states -> listener.invoke(states) }
}

fun SizePositionControlView.setOnTranslate(listener: Function2<Any?, Any?, *>) {
    onTranslate = { x, y -> listener.invoke(x, y) }
}

fun SizePositionControlView.setOnRotate(listener: Function1<Any?, *>) {
    onRotate = { rotation -> listener.invoke(rotation) }
}

fun SizePositionControlView.setOnScale(listener: Function2<Any?, Any?, *>) {
    onScale = { x, y -> listener.invoke(x, y) }
}

fun SizePositionControlView.setOnStopDragging(listener: Function1<Any?, *>) {
    onStopDragging = { states -> listener.invoke(states) }
}

fun SizePositionControlView.setOnTrackLevelChangeListener(listener: Function1<Any?, *>) {
    onTrackLevelChangeListener = { assetId -> listener.invoke(assetId) }
}

fun SizePositionControlView.setBlockedAssetIds(assetIds: List<*>?) {
    setBlockedAssetIds(assetIds.orEmpty().filterIsInstance<Int>())
}

fun SizePositionControlView.setTransformationStateList(states: List<*>?) {
    transformationStateList = states.orEmpty().filterIsInstance<TransformationState>()
}
