/*
 * Hands a ShortcutsCollectionCoroutine for the dialog to ViewFinder.repeatOnLifecycle, with the
 * dialog's view lifecycle owner and STARTED.
 */
package ui.shortcuts

import androidx.lifecycle.Lifecycle
import lifecycle.ViewFinder

suspend fun runStorylineLifecycle(dialog: ShortcutsInfoDialog) {
    ViewFinder.repeatOnLifecycle(
        dialog.viewLifecycleOwner,
        Lifecycle.State.STARTED,
        ShortcutsCollectionCoroutine(dialog, null)
    )
}
