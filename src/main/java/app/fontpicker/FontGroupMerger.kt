package app.fontpicker

import com.pelnodor.luma.data.cache.model.title.CustomFont
import kotlinx.coroutines.flow.update
import app.luma.sorting.EntityComparator
import com.pelnodor.luma.domain.entity.title.CustomFontModel

/**
 * Loads a group's fonts and puts them in the matching group already in the list, in place of those
 * an earlier tap loaded; nothing happens if that group is not present.
 */
suspend fun FontPickerViewModel.mergeFontGroup(group: CustomFont) {
    titlesInteractor.copyFontFile(group.name).filterNotNull().sortedWith(EntityComparator.fontSubGroupSortComparator)
        .mapNotNull { fontsMapper.createFont(it as CustomFontModel) }
        .filterIsInstance<CustomFont.Font>()
        .let { subFont ->
            (fontsState.value as List<*>).indexOfFirst { it is CustomFont.FontGroup && it.name == group.name }
                .also { index ->
                    if (index != -1) {
                        // The list instance is returned unchanged after being mutated in place, so
                        // the state flow sees an equal value and does not re-emit; the index
                        // update below drives the redraw.
                        (fontsState as kotlinx.coroutines.flow.MutableStateFlow<List<*>>).update { fonts ->
                            ((fonts[index] as CustomFont.FontGroup).fontList as MutableList<CustomFont.Font>).run { clear(); addAll(subFont) }
                            fonts
                        }
                        (selectedIndexState as kotlinx.coroutines.flow.MutableStateFlow<Any?>).update { index }
                    }
                }
        }
}
