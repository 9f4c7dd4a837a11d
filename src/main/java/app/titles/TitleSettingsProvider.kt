package app.titles

/**
 * Typed view of [ViewFactory]: builds the view, popup, adapter or view model factory of the title
 * settings screen that [index] selects, as the type the caller's delegate expects.
 */
class TitleSettingsProvider<T>(fragment: TitleSettingsFragment, index: Int) : () -> T {
    private val factory = ViewFactory(fragment, index)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = factory.invoke() as T
}
