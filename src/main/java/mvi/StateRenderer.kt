package mvi

import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule
import app.viewmodel.StructuralEquality
import kotlin.reflect.KProperty1

/** GalleryFragment's name for a [DiffRule]: a state field, what reacts to it, and when it counts as changed. */
typealias StateBinding = DiffRule

/** GalleryFragment's name for a [DiffDispatcher]: renders successive states through their bindings. */
typealias StateRenderer = DiffDispatcher

/** Collects [bind] rules into a [DiffDispatcher]; [capacity] sizes the rule list. */
class StateRendererBuilder(capacity: Int) {
    private val rules = ArrayList<DiffRule>(capacity)

    /** [consumer] gets [property] on the first render and whenever its value changes. */
    fun <S, V> bind(property: KProperty1<S, V>, consumer: Function1<V, *>) {
        @Suppress("UNCHECKED_CAST")
        rules.add(DiffRule(property as Function1<Any?, Any?>, consumer as Function1<Any?, Any?>, StructuralEquality))
    }

    fun build(): DiffDispatcher = DiffDispatcher(rules)
}
