package app.fontpicker

suspend fun FontPickerPopup.observeFontsUpdates() {
    // Redraws the group row whose font list was just filled.
    viewModel.selectedIndexFlow.collect {
        viewDataBinding.fontListRv.adapter?.notifyItemChanged(it)
    }
}
