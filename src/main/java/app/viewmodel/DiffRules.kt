package app.viewmodel

/**
 * A [DiffRule] with the default diff strategy: [consumer] gets the field that [extractor] reads
 * on the first dispatch and whenever it changes under equals.
 */
@Suppress("UNCHECKED_CAST")
fun <T, V> DiffRule(extractor: (T) -> V, consumer: (V) -> Unit): DiffRule =
    DiffRule(extractor as (Any?) -> Any?, consumer as (Any?) -> Any?, StructuralEquality)
