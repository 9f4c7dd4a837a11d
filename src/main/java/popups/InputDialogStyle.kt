package popups

/** The look an input dialog is asked for (InputDialogs.showInputDialog); the project rename passes RENAME. */
enum class InputDialogStyle {
    RENAME
}
