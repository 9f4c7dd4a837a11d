package app.export.files

import android.text.Editable
import kotlinx.coroutines.delay

/**
 * Reads the text only after the delay, so edits during the wait are included.
 */
internal suspend inline fun editableText(timelineMs: Long, noinline action: (String) -> Unit, editable: Editable) {
    delay(timelineMs)

    val text = editable.toString()
    action(text)
}
