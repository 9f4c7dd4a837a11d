/*
 * Turns each view-model event into a result for the popup: the event's font goes to onFontSelect,
 * and the popup is then dismissed. Every event must be a FontSelectEvent, or the cast fails.
 */
package app.fontpicker

suspend fun FontPickerPopup.observeFontsState() {
    FontPickerPopup.viewModelOf(this).eventFlow.collect { event ->
        onFontSelect.invoke((event as FontSelectEvent).customFont)
        dismiss()
    }
}

/** The launch block FontPickerStartCollecting starts for [observeFontsState]. */
class ObserveFontsState(
    private val popup: FontPickerPopup,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = popup.observeFontsState()
}
