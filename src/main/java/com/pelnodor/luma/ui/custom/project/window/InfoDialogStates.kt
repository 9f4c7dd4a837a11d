package com.pelnodor.luma.ui.custom.project.window

import app.projectinfo.ChangeLayerTextDialogState
import app.projectinfo.ChangeNameDialogState
import app.projectinfo.ChangeNotesDialogState

// The info window's dialog states under the names ProjectInfoWindow uses, with their copies.

/** The name being edited (the project's or the clip's). */
val ChangeNameDialogState.name: String get() = projectName

fun ChangeNameDialogState.copy(isOpened: Boolean = this.isOpened, name: String = projectName): ChangeNameDialogState =
    ChangeNameDialogState(isOpened, name)

fun ChangeNotesDialogState.copy(isOpened: Boolean = this.isOpened, notes: String = this.notes): ChangeNotesDialogState =
    ChangeNotesDialogState(isOpened, notes)

/** The title layer being edited: its number among the clip's text layers (as the first-commit InfoWindowTextHandler 0 hands it on). */
val ChangeLayerTextDialogState.layerId: Int get() = number

fun ChangeLayerTextDialogState.copy(
    isOpened: Boolean = this.isOpened,
    text: String = this.text,
    assetId: Int = this.assetId,
    number: Int = this.number,
): ChangeLayerTextDialogState = ChangeLayerTextDialogState(isOpened, text, assetId, number)
