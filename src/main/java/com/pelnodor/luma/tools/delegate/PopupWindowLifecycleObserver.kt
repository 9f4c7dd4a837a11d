/*
 * Ties the delegate's closable to the lifecycle: it is closed and dropped on destroy, and every
 * other lifecycle callback does nothing.
 */
package com.pelnodor.luma.tools.delegate

import com.pelnodor.luma.tools.lifecycle.AbstractLifecycleObserver
import app.fragment.delegate.FragmentDialogDelegate

class PopupWindowLifecycleObserver(
    private val state: FragmentDialogDelegate,
) : AbstractLifecycleObserver() {

    override fun onCreate() {
        // Empty
    }

    override fun onStart() {
        // Empty
    }

    override fun onResume() {
        // Empty
    }

    override fun onPause() {
        // Empty
    }

    override fun onStop() {
        // Empty
    }

    override fun onDestroy() {
        state.closable?.close()
        // Clearing the reference means a second destroy finds null and closes nothing.
        state.closable = null
    }
}
