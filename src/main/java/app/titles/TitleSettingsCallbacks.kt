package app.titles

import app.ui.importlist.ImportMediaWindow

/** Typed view of [FileBrowserFactory]: the image picker window of the title settings screen. */
class ImportMediaWindowProvider(private val fragment: TitleSettingsFragment) : () -> ImportMediaWindow {
    override fun invoke(): ImportMediaWindow = FileBrowserFactory(fragment).invoke() as ImportMediaWindow
}

/** The edit-source state of the import view model changed: kind 1 of [TitleEditLambda] shows or hides its window. */
class EditSourceHandler(private val fragment: TitleSettingsFragment) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        TitleEditLambda(fragment, 1).invoke(state)
    }
}
