package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Runs the block for every element concurrently and waits for all results.
internal suspend fun <T, R> CoroutineScope.AwaitAllLambda(
    collection: Iterable<T>,
    block: suspend (T) -> R
): List<R> {
    // Each element gets its own async child, so all blocks start before any result is awaited.
    val deferreds = collection.map { async { SuspendBlockLambda(block, it) } }
    // Results come back in input order; the first failure cancels the others and is rethrown.
    return deferreds.awaitAll()
}
