/*
 * Loads the top-level font list, sorts it by group, maps each entry and drops those that fail,
 * then stores and publishes the result.
 */
package app.fontpicker

import kotlinx.coroutines.flow.update
import app.luma.sorting.EntityComparator

suspend fun FontPickerViewModel.loadFontList() {
    val baseFontList = titlesInteractor.copyFontFile(null)
        .sortedWith(EntityComparator.fontGroupSortComparator).mapNotNull(fontsMapper::map)
    baseFontList.also { this@loadFontList.fonts = it }
        .also { fontList -> _fontsState.update { fontList } }
}
