package app.fontpicker

import kotlinx.coroutines.flow.MutableStateFlow

/** The font list the picker shows (FontPickerViewModel.fontsState), under the name its loaders use. */
@Suppress("UNCHECKED_CAST")
internal val FontPickerViewModel._fontsState: MutableStateFlow<List<Any>>
    get() = fontsState as MutableStateFlow<List<Any>>

/** The index of the picker's selected row (FontPickerViewModel.selectedIndexState). */
@Suppress("UNCHECKED_CAST")
internal val FontPickerViewModel._selectedIndexState: MutableStateFlow<Int>
    get() = selectedIndexState as MutableStateFlow<Int>
