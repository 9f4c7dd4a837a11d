@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.measurement

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Facade for the shrunk kotlinx.coroutines builder under the second name the decompiled files
 * call it by: withContext with the caller's continuation.
 */
object CoroutineBuilders {
    /** withContext(context, block) with the caller's continuation; returns the result or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun runInContext(continuation: Continuation<*>, context: CoroutineContext, block: Any): Any? {
        val call: suspend () -> Any? = { withContext(context, block as suspend CoroutineScope.() -> Any?) }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
