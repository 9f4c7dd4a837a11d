package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState

/**
 * The export windows opened one after another, newest last, so that back steps return to the
 * window before. The view model calls it both undoStack and exportDestinations.
 */
class ExportWindowStack {
    private val entries = ArrayDeque<ExportWindowState>()

    /** The windows, oldest first. */
    val stack: List<ExportWindowState> get() = entries.toList()

    fun push(windowState: ExportWindowState) {
        entries.addLast(windowState)
    }

    /** Same as [push]; the name some callers use. */
    fun update(windowState: ExportWindowState) = push(windowState)

    /** Same as [push]; the name some callers use. */
    fun setWindowState(windowState: ExportWindowState) = push(windowState)

    /** Same as [push]; the name some callers use. */
    fun select(windowState: ExportWindowState) = push(windowState)

    /** Removes and returns the newest window, or null when none is open. */
    fun removeFirstOrNull(): ExportWindowState? = entries.removeLastOrNull()

    /** Removes the newest windows as long as they match [predicate]. */
    fun removeNextWhile(predicate: (ExportWindowState) -> Boolean) {
        while (entries.isNotEmpty() && predicate(entries.last())) {
            entries.removeLast()
        }
    }

    /** The newest window, or null when none is open. */
    fun tail(): ExportWindowState? = entries.lastOrNull()

    fun clear() = entries.clear()

    val size: Int get() = entries.size
}
