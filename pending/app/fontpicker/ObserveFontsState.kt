package app.fontpicker

suspend fun FontPickerPopup.observeFontsState() {
    // Each selection event closes the popup after reporting the font.
    viewModel.eventFlow.collect { event ->
        onFontSelected(event.font)
        dismiss()
    }
}
