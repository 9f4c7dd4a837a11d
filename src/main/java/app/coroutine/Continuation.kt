/*
 * Declares a receiver of a result, paired with its coroutine context.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Result<T>)
}
