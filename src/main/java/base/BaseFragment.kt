package base

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import app.ui.BaseProgressFragment
import app.viewmodel.StateViewModel

import render.StateRenderers

/**
 * Screen base of PlayerFragment and StorylineFragment: binding type first, then the view model
 * (the activity's), which is made lazily by [viewModelFactory] (set by the screen's inject()). While the view
 * exists, the view model's events go to [handleEvent] and its states to [stateRenderers].
 */
abstract class BaseFragment<B : ViewBinding, VM : StateViewModel<*>>(
    private val viewModelClass: Class<VM>
) : BaseProgressFragment<B>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The activity's view model, the one the other panes and MainActivity hold. */
    val viewModel: VM by lazy { ViewModelProvider(requireActivity(), viewModelFactory)[viewModelClass] }

    /** The factory the view model is made with (the Java lambdas of PlayerFragment read it so). */
    fun getViewModelHost(): ViewModelProvider.Factory = viewModelFactory

    /** The renderers that each new state of the view model is dispatched to. */
    abstract fun stateRenderers(): StateRenderers

    /** Does nothing by default; screens override it to react to one-off events. */
    open fun handleEvent(event: Any) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers follow the view lifecycle, so a recreated view registers them again
        // without duplicates.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event -> handleEvent(event) }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state -> stateRenderers().dispatch(state) }
    }

    override fun onDestroyView() {
        // A recreated view gets the full state again instead of a diff against views that are gone.
        stateRenderers().lastValue = null
        super.onDestroyView()
    }
}
