/*
 * Rebinds the single adapter row at each index the view model emits. mergeFontGroup sets that
 * index to the group it has just refilled, so that row submits the new fonts to its nested list.
 */
package app.fontpicker

suspend fun FontPickerPopup.observeFontsUpdates() {
    FontPickerPopup.viewModelOf(this).selectedIndexFlow.collect {
        adapter?.notifyItemChanged(it as Int)
    }
}

/** The launch block FontPickerStartCollecting starts for [observeFontsUpdates]. */
class ObserveFontsUpdates(
    private val popup: FontPickerPopup,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = popup.observeFontsUpdates()
}
