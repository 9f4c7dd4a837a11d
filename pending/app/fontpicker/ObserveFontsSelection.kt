package app.fontpicker

suspend fun FontPickerPopup.observeFontsSelection() {
    // Only a FontListAdapter receives the list; any other adapter is skipped.
    viewModel.fontsStateFlow.collect { fonts ->
        (viewDataBinding.fontListRv.adapter as? FontListAdapter)?.submitList(fonts)
    }
}
