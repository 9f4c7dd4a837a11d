package mvi

import kotlin.reflect.KProperty1

/**
 * One field of a screen state and what reacts to it: [consumer] gets the value of [property] on
 * the first render and whenever [isChanged] (old value, new value) answers true.
 */
class StateBinding<S, V>(
    val property: KProperty1<S, V>,
    val consumer: Function1<V, *>,
    val isChanged: (Any?, Any?) -> Boolean,
) {
    /** Hands the field of [state] on to [consumer] when it differs from the one in [lastState]. */
    fun render(state: S, lastState: S?) {
        val value = property.get(state)
        if (lastState == null || isChanged(property.get(lastState), value)) {
            consumer(value)
        }
    }
}

/** Renders successive states of a screen through its [bindings], each reacting to its own field. */
class StateRenderer<S>(private val bindings: List<StateBinding<S, *>>) {
    /** The last state rendered; null renders every binding on the next state. */
    var lastState: S? = null

    fun render(state: S) {
        val previous = lastState
        lastState = state
        for (binding in bindings) {
            binding.render(state, previous)
        }
    }
}

/** Collects [bind] rules (states of any type) into a [StateRenderer]; [capacity] sizes the list. */
class StateRendererBuilder(capacity: Int) {
    private val bindings = ArrayList<StateBinding<Any?, *>>(capacity)

    /** [consumer] gets [property] on the first render and whenever its value changes. */
    fun <S, V> bind(property: KProperty1<S, V>, consumer: Function1<V, *>) {
        @Suppress("UNCHECKED_CAST")
        bindings.add(StateBinding(property, consumer, app.viewmodel.StructuralEquality) as StateBinding<Any?, *>)
    }

    fun build(): StateRenderer<Any?> = StateRenderer(bindings)
}
