/*
 * Emits a localized audio insert error message through the editor's message emitter.
 */
package app.editor3

import com.luma_touch.lumafusion.edu.R
import app.model.InfoMessage

internal suspend fun ShowAudioInsertError(editor: EditorViewModel) {
    val msg = InfoMessage(null, editor.resourceManager.getString(R.string.audio_insert_error_text))
    editor.messageEmitter.emit(msg)
}
