package ho

import kotlinx.coroutines.flow.FlowCollector

/**
 * The combine step the files name ho.m0_2 (`new m0_2(null, transform, mode)`, handed to combineInternal
 * with the null array factory): kotlinx-coroutines' `combine(flow, flow2, …) { a, b, … -> }` lambda,
 * which emits the transform of the latest values, one argument a flow. [mode] is the decompiled
 * selector of the merged lambda classes; each of them hands the values on the same way.
 */
class m0_2(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val transform: Any,
    val mode: Int,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        val result = when (values.size) {
            2 -> (transform as suspend (Any?, Any?) -> Any?)(values[0], values[1])
            3 -> (transform as suspend (Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2])
            4 -> (transform as suspend (Any?, Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2], values[3])
            5 -> (transform as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2], values[3], values[4])
            else -> (transform as suspend (Array<Any?>) -> Any?)(values)
        }
        collector.emit(result)
    }
}
