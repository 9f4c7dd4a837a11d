package app.export.files

import android.text.Editable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * CoroutineTextWatcher's launch block: waits [timeoutMillis], then hands [onChanged] the text as it
 * is when the delay ends.
 */
class EditableTextLambda(
    private val timeoutMillis: Long,
    private val onChanged: Function1<Any?, Any?>,
    private val editable: Editable,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeoutMillis)
        onChanged(editable.toString())
    }
}
