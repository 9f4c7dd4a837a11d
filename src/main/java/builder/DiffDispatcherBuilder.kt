package builder

import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule
import app.viewmodel.StructuralEquality
import kotlin.reflect.KProperty1

/**
 * Collects the rules of a [DiffDispatcher] for states of type [T]: each pairs a property of the
 * state with the handler that gets its value on the first dispatch and whenever it changes.
 */
class DiffDispatcherBuilder<T>(capacity: Int) {
    private val rules = ArrayList<DiffRule>(capacity)

    fun <V> add(property: KProperty1<T, V>, consumer: (V) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        rules.add(DiffRule(property, consumer as (Any?) -> Unit, StructuralEquality))
    }

    fun build(): DiffDispatcher = DiffDispatcher(rules)
}
