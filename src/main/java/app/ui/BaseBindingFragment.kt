/*
 * Gives dialog fragments a view binding that lives only between onCreateView and onDestroyView.
 * Subclasses supply createBinding, and the final onCreateView stores its result and returns its
 * root.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<ViewBindingType: ViewBinding> : DialogFragment() {

    @JvmField var binding: ViewBindingType? = null

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBindingType

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding = createBinding(
            inflater,
            container
        )
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        // Cleared before the view goes, so the fragment keeps no stale view tree.
        binding = null
        super.onDestroyView()
    }
}
