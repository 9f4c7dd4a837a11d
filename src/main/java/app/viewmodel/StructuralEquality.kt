package app.viewmodel

/**
 * Diff strategy of a [DiffRule]: answers true, so the rule fires, when the old and new field
 * values differ under equals.
 */
object StructuralEquality : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean = old != new
}
