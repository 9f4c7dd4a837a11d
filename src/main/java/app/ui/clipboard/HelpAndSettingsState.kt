package app.ui.clipboard

/** What a help-and-settings window's button does (WindowClickListener hands each click to it). */
fun interface HelpAndSettingsState {
    fun onButtonClick()
}
