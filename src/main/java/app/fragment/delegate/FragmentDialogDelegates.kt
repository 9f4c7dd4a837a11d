package app.fragment.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.luma.sorting.WindowClosable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** How a view-bound delegate treats its value; DEFAULT drops it with the fragment's view. */
enum class DelegateMode {
    DEFAULT
}

/**
 * A window or popup of this fragment, built by [factory] on first use and dropped (closed, if it is a
 * [WindowClosable]) when the fragment's view is destroyed, so each new view gets a new one.
 */
fun <T : Any> Fragment.fragmentDialogDelegate(factory: () -> T, mode: DelegateMode): ReadOnlyProperty<Fragment, T> =
    ViewBoundLazy(this, factory)

/** Value tied to the fragment's view lifecycle: built lazily, cleared when the view goes. */
class ViewBoundLazy<T : Any>(fragment: Fragment, private val factory: () -> T) : ReadOnlyProperty<Fragment, T> {
    private var value: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    (value as? WindowClosable)?.close()
                    value = null
                }
            })
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: factory().also { value = it }
}
