package state

import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule
import app.viewmodel.StructuralEquality
import kotlin.reflect.KProperty1

/** Collects the [bind] rules of a [stateRenderer] block. */
class StateRendererBuilder<T> {
    val rules = ArrayList<DiffRule>()

    /** [consumer] gets [property] on the first render and whenever its value changes. */
    fun <V> bind(property: KProperty1<T, V>, consumer: (V) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        rules.add(DiffRule(property, consumer as (Any?) -> Unit, StructuralEquality))
    }
}

/** Renders states of type [T] through a [DiffDispatcher]. */
class StateRenderer<T>(private val dispatcher: DiffDispatcher) {
    fun render(state: T) = dispatcher.dispatch(state)

    /** The dispatcher, for a screen's getStateView. */
    fun asDispatcher(): DiffDispatcher = dispatcher

    /** The last rendered state; null makes the next render fire every rule. */
    var lastState: Any?
        get() = dispatcher.lastState
        set(value) {
            dispatcher.lastState = value
        }
}

fun <T> stateRenderer(block: StateRendererBuilder<T>.() -> Unit): StateRenderer<T> =
    StateRenderer(DiffDispatcher(StateRendererBuilder<T>().apply(block).rules))
