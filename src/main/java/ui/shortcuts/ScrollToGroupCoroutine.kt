/*
 * Finds the first title item whose resolved string resource equals label and emits a scroll to its
 * position; a null label emits nothing.
 */
package ui.shortcuts

import app.shortcut.ui.ShortcutInfoTitleItem
import kotlinx.coroutines.CoroutineScope

internal class ScrollToGroupCoroutine(
    private val label: String?,
    private val viewModel: ShortcutViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        label?.let {
            // Stays -1 when no title matches, and that -1 is emitted as is.
            val position = viewModel.shortcuts.indexOfFirst { item ->
                item is ShortcutInfoTitleItem && item.titleRes?.let { titleRes ->
                    viewModel.resources.getString(
                        titleRes
                    )
                } == label
            }
            viewModel.events.emit(ScrollToPosition(position))
        }
    }
}
