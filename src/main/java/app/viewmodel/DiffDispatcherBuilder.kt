package app.viewmodel

/**
 * Collects the rules of a [DiffDispatcher] one by one: each pairs a state field with the handler
 * that runs when the field's value differs from the last dispatched state.
 */
class DiffDispatcherBuilder(capacity: Int) {
    private val rules = ArrayList<DiffRule>(capacity)

    fun add(extractor: Function1<Nothing, Any?>, consumer: Function1<Nothing, Any?>) {
        @Suppress("UNCHECKED_CAST")
        rules.add(DiffRule(extractor as Function1<Any?, Any?>, consumer as Function1<Any?, Any?>, StructuralEquality))
    }

    fun build(): DiffDispatcher = DiffDispatcher(rules)
}
