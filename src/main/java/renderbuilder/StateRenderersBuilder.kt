package renderbuilder

import app.viewmodel.DiffRule
import app.viewmodel.StructuralEquality
import render.StateRenderers

/** Collects [add]ed bindings, each run when its selected field changes, into one [StateRenderers]. */
class StateRenderersBuilder(capacity: Int) {
    val bindings = ArrayList<DiffRule>(capacity)

    fun add(selector: (Any?) -> Any?, consumer: (Any?) -> Any?) {
        bindings.add(DiffRule(selector, consumer, StructuralEquality))
    }

    fun build(): StateRenderers = StateRenderers(bindings)
}
