package callbacks

/** The crop control's callback of the player fragment: the four-argument dispatcher's kind 5 (edges to the frame-fit info). */
typealias CropCallback = app.editor.ActionDispatcher
