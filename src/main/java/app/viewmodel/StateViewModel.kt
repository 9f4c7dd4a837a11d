package app.viewmodel

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * View model holding one view state and a stream of one-shot events.
 *
 * Base of the Kotlin and the Java view models: Java callers use getCurrentValue, setViewState,
 * getStateLiveData, getEventLiveData, sendEvent and the coroutineScope field of [BaseViewModel];
 * Kotlin callers also use state/setState/updateState, scope and viewState. The state is held in
 * [viewState]; [stateLiveData] carries the same value to observers.
 */
abstract class StateViewModel<S>(initialState: S) : BaseViewModel() {

    private val stateFlow = MutableStateFlow(initialState)

    val viewState: StateFlow<S> get() = stateFlow

    val stateLiveData: MutableLiveData<S> = MutableLiveData(initialState)

    val eventLiveData: MutableLiveData<Any> = MutableLiveData()

    /** [stateLiveData] and [eventLiveData] as the lazies app.viewmodel.EventLazyProvider reads (kinds 1 and 0). */
    @JvmField
    val stateHolder: Lazy<MutableLiveData<S>> = lazyOf(stateLiveData)

    @JvmField
    val eventChannel: Lazy<MutableLiveData<Any>> = lazyOf(eventLiveData)

    /** [stateLiveData] for callers that ask for it as a call (ProjectListFragment, PlayerFragment). */
    fun stateLiveData(): MutableLiveData<S> = stateLiveData

    /** [stateLiveData] under the name the gallery screen observes. */
    val liveState: MutableLiveData<S> get() = stateLiveData

    /** [eventLiveData] for callers that ask for it as a call. */
    fun eventLiveData(): MutableLiveData<Any> = eventLiveData

    /** [eventLiveData] and [stateLiveData] under the names ProjectFragment observes. */
    fun events(): MutableLiveData<Any> = eventLiveData

    fun states(): MutableLiveData<S> = stateLiveData

    /** The current view state. */
    open val state: S get() = getCurrentValue()

    /** The scope of this view model: the [coroutineScope] of [BaseViewModel]. */
    open val scope: CoroutineScope get() = coroutineScope

    /** The dispatcher for blocking work (ProjectViewModel's ioContext). */
    val io: CoroutineDispatcher get() = Dispatchers.IO

    fun getCurrentValue(): S = stateFlow.value

    /** The current view state as a property (Kotlin callers read both forms; Java calls getCurrentValue). */
    @get:JvmName("currentValueProperty")
    val currentValue: S get() = getCurrentValue()

    /** The current view state under the name the player, storyline and effect callers read (Java: getCurrentState()). */
    val currentState: S get() = getCurrentValue()

    /** The same, as a call (storyline, player and recording callers; EditorViewModel and GalleryViewModel override it). */
    open fun currentState(): S = getCurrentValue()

    fun setViewState(viewState: S) {
        stateFlow.value = viewState
        stateLiveData.setOrPost(viewState)
    }

    fun setState(state: S) = setViewState(state)

    /** setViewState under the name the project list's rename-close reference calls. */
    fun setCurrentValue(value: S) = setViewState(value)

    fun updateState(state: S) = setViewState(state)

    fun sendEvent(event: Any) {
        eventLiveData.setOrPost(event)
    }

    /** Some callers set the state from a background dispatcher: there the value is posted to the main thread. */
    private fun <T> MutableLiveData<T>.setOrPost(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
    }
}
