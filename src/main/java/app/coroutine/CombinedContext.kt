/*
 * Holds a coroutine context as a left-leaning chain: each node keeps one element plus the context
 * to its left, which is either another node or a plain context. Lookups walk from the newest
 * element leftward, fold visits the leftmost element first, and minusKey rebuilds only the nodes
 * in front of a removed element. Equality compares chain lengths, then finds each stored element
 * in the other context by key.
 */
package app.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Loops instead of recursing, so a long chain doesn't deepen the stack; the last left context
     * that isn't a node answers the lookup itself.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var context: CombinedContext = this
        while (true) {
            val element = context.element[key]
            if (element != null) return element

            val next = (context.left as? CombinedContext)
            if (next != null) context = next else return context.left[key]
        }
    }

    /**
     * Folds the left side first, so for a chain built from A then B the operation sees A before B.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node holds the key, dropping it leaves just the left context.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        // Identity checks return this node when nothing to the left was removed, and the bare
        // element when the left side became empty.
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Adds the hashes along the chain, so element order does not change the result, in line with
     * equals matching by key.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        fun computeDepth(ctx: CoroutineContext): Int {
            var depth = 2
            var node = ctx as? CombinedContext
            while (node != null) { depth++; node = node.left as? CombinedContext }
            return depth
        }

        // Equal lengths plus every element being found in the other context means both hold the
        // same elements.
        if (computeDepth(other) != computeDepth(this)) return false

        // Walk the chain comparing elements
        fun matches(combined: CombinedContext, candidate: CoroutineContext): Boolean {
            val stored = combined.element
            if (candidate[stored.key] != stored) return false
            return when (val rest = combined.left) {
                is CombinedContext -> matches(rest, candidate)
                else -> {
                    val storedLeft = rest as CoroutineContext.Element
                    candidate[storedLeft.key] == storedLeft
                }
            }
        }

        return matches(this, other)
    }

    /**
     * Joins the elements in fold order, for example "[A, B]".
     */
    override fun toString(): String =
        "[${fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" }}]"
}
