package app.repository

/** The app's texts for view models and interactors; implemented by app.media3.ViewStrings. */
interface ResourceRepository {
    fun searchString(query: String): String

    fun audioInfoWindowTitle(): String

    fun clipInfoWindowTitle(): String

    fun mediaInfoWindowTitle(): String

    fun itemsWithCountTitle(count: String): String
}
