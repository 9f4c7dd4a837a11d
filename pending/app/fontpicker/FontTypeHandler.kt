package app.fontpicker

import com.pelnodor.luma.data.cache.model.title.CustomFont
import kotlinx.coroutines.launch

/**
 * Single fonts are emitted as a selection, groups load their fonts in a separate coroutine, and
 * headers are ignored.
 */
suspend fun FontPickerViewModel.handleFontType(it: CustomFont) {
    when (it) {
        is CustomFont.Font, is CustomFont.UserFont -> _events.emit(FontSelectEvent(it))
        is CustomFont.FontGroup -> scope.launch { mergeFontGroup(it) }
        is CustomFont.Header -> {}
    }
}
