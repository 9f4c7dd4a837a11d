package com.pelnodor.luma.ui.custom.project.window

import app.model.SizeMode
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType

/*
 * The window's callbacks as the preview and player screens set them (setOnX, the callbacks of
 * their decompiled listeners): name and notes arrive text first, the colour tag as a ColorTag.
 */

fun ProjectInfoWindow.setOnNameChanged(callback: (String, InfoWindowType) -> Any?) {
    onNameChanged = { type, name -> callback(name, type) }
}

fun ProjectInfoWindow.setOnNotesChanged(callback: (String, InfoWindowType) -> Any?) {
    onNotesChanged = { notes, type -> callback(notes, type) }
}

/** The window reports a tag by its id; the callback gets the tag (White for an unknown id). */
fun ProjectInfoWindow.setOnColorTagChanged(callback: (ColorTag, InfoWindowType) -> Any?) {
    onColorTagChanged = { id, type ->
        val tag = ColorTag::class.sealedSubclasses.mapNotNull { it.objectInstance }.firstOrNull { it.id == id }
        callback(tag ?: ColorTag.White, type)
    }
}

fun ProjectInfoWindow.setOnPanelTypeChanged(callback: (SizeMode) -> Any?) {
    onPanelTypeChanged = { callback(it) }
}

fun ProjectInfoWindow.setOnLayerTextChanged(callback: Function2<Any?, Any?, *>) {
    onLayerTextChanged = { layerId, text -> callback.invoke(layerId, text) }
}

fun ProjectInfoWindow.setOnValsaRaIdClicked(callback: Function2<Any?, Any?, *>) {
    onValsaRaIdClicked = { id, position -> callback.invoke(id, position) }
}
