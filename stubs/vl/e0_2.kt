@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vl

import androidx.lifecycle.savedStateHandlesVM

/**
 * Facade for the shrunk androidx helper that DispatchLambda calls under this name: f0 -> androidx.lifecycle
 * `savedStateHandlesVM` (internal there, hence the file-level suppress).
 */
object e0_2 {
    /** f0 -> androidx.lifecycle SavedStateHandleSupport.getSavedStateHandlesVM (the lambda that makes the owner's SavedStateHandlesVM). */
    @JvmStatic
    fun f0(owner: androidx.lifecycle.ViewModelStoreOwner): androidx.lifecycle.ViewModel =
        owner.savedStateHandlesVM
}
