@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("ResultValues")

package core

/**
 * The value inside a boxed kotlin.Result (the result value, or a kotlin.Result.Failure holding the
 * exception), as the decompiled Result callbacks read it; Java can't reach it, as Result keeps it in a
 * Kotlin-internal property.
 */
fun unbox(result: Any?): Any? = (result as kotlin.Result<Any?>).value
