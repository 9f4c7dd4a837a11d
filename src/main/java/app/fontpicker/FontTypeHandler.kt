package app.fontpicker

import com.pelnodor.luma.data.cache.model.title.CustomFont
import kotlinx.coroutines.launch

/**
 * Single fonts are emitted as a selection, groups load their fonts in a separate coroutine, and
 * headers are ignored.
 */
suspend fun FontPickerViewModel.handleFontType(it: CustomFont) {
    when (it) {
        is CustomFont.Font, is CustomFont.UserFont -> events.emit(FontSelectEvent(it))
        is CustomFont.FontGroup -> scope.launch { mergeFontGroup(it) }
        is CustomFont.Header -> {}
    }
}

/**
 * The launch block the font list's click callback (CallbackAdapter kind 19) starts on the view model's scope:
 * runs [handleFontType] for the clicked font. The continuation argument is the launch's (null).
 */
class FontTypeHandler(
    private val font: CustomFont,
    private val viewModel: FontPickerViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.handleFontType(font)
}
