/*
 * Keeps the popup's list in step with the view model's font state by handing each emitted list to
 * the adapter. Nothing happens while the adapter is missing or of another type.
 */
package app.fontpicker

suspend fun FontPickerPopup.observeFontsSelection() {
    FontPickerPopup.viewModelOf(this).fontsStateFlow.collect { fonts ->
        (adapter as? FontListAdapter)?.submitList(fonts as List<Any>?)
    }
}

/** The launch block FontPickerStartCollecting starts for [observeFontsSelection]. */
class ObserveFontsSelection(
    private val popup: FontPickerPopup,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = popup.observeFontsSelection()
}
