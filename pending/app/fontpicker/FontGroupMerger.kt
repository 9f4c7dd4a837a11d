package app.fontpicker

import com.pelnodor.luma.data.cache.model.title.CustomFont
import kotlinx.coroutines.flow.update
import app.luma.sorting.EntityComparator

/**
 * Loads a group's fonts and appends them to the matching group already in the list; nothing
 * happens if that group is not present.
 */
suspend fun FontPickerViewModel.mergeFontGroup(group: CustomFont) {
    titlesInteractor.copyFontFile(group.name).sortedWith(EntityComparator.fontSubGroupSortComparator)
        .mapNotNull(fontsMapper::map)
        .filterIsInstance<CustomFont.Font>()
        .let { subFont ->
            _fontsState.value.indexOfFirst { it is CustomFont.FontGroup && it.name == group.name }
                .also { index ->
                    if (index != -1) {
                        // The list instance is returned unchanged after being mutated in place, so
                        // the state flow sees an equal value and does not re-emit; the index
                        // update below drives the redraw.
                        _fontsState.update { fonts ->
                            (fonts[index] as CustomFont.FontGroup).fontList.addAll(subFont)
                            fonts
                        }
                        _selectedIndexState.update { index }
                    }
                }
        }
}
