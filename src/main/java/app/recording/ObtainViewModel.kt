package app.recording

import androidx.fragment.app.Fragment
import app.ui.BaseScreenFragment
import app.ui.ViewModelFragment
import app.viewmodel.StateViewModel

/**
 * The view model of a screen fragment, for the shared callbacks that get the fragment as a plain
 * target: a ViewModelFragment's or a BaseScreenFragment's viewModel.
 */
fun Fragment.obtainViewModel(): StateViewModel<*> = when (this) {
    is ViewModelFragment<*, *> -> viewModel
    is BaseScreenFragment<*, *> -> viewModel
    else -> throw IllegalStateException("${javaClass.name} has no screen view model")
}

/** Runs [action] (a shared callback that returns a value) once after [delayTime] ms; its result is dropped. */
fun app.ui.BaseProgressFragment<*>.scheduleDelayedOnce(delayTime: Long, action: Function0<Any?>) =
    scheduleDelayedOnce(delayTime) { action.invoke() }

/** Runs [action] (a shared callback that returns a value) after [delayTime] ms; its result is dropped. */
fun app.ui.BaseProgressFragment<*>.scheduleDelayed(delayTime: Long, action: Function0<Any?>) =
    scheduleDelayed(delayTime) { action.invoke() }
