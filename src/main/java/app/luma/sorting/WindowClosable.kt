package app.luma.sorting

/**
 * A closable window whose listener is told when it closes.
 */
interface WindowClosable {
    var onWindowClosed: () -> Unit

    fun close()
}
