package delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A value made by [create] on first read while the fragment has a view, and handed to [release]
 * and dropped when that view is destroyed; the next view gets a new one.
 */
fun <T : Any> Fragment.viewLifecycleBound(create: () -> T, release: (T) -> Unit = {}): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var value: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            value?.let { return it }
            val created = create()
            value = created
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    value = null
                    release(created)
                }
            })
            return created
        }
    }

/**
 * The same delegate for a factory and release given as untyped Java lambdas (one object per kind, both
 * Function0 and Function1: called, not cast, since a cast to a function type checks the Lambda's arity).
 */
@JvmName("viewLifecycleBoundUntyped")
@Suppress("UNCHECKED_CAST")
fun <T : Any> Fragment.viewLifecycleBound(create: Function0<*>, release: Function1<*, *>): ReadOnlyProperty<Fragment, T> =
    viewLifecycleBound({ create.invoke() as T }, { value: T -> untyped<Function1<T, *>>(release).invoke(value) })

/** An unchecked cast (a type parameter's: no arity check). */
@Suppress("UNCHECKED_CAST")
private fun <F> untyped(function: Any): F = function as F
