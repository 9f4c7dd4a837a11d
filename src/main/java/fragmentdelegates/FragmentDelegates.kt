package fragmentdelegates

import androidx.fragment.app.Fragment
import app.fragment.delegate.ViewBoundLazy
import delegateoptions.ClearPolicy
import kotlin.properties.ReadOnlyProperty

/** Property delegates of fragments. */
object FragmentDelegates {
    /** A value built on first use and cleared when [fragment]'s view is destroyed. */
    @JvmStatic
    fun <T : Any> viewLifecycleLazy(fragment: Fragment, factory: () -> T, policy: ClearPolicy): ReadOnlyProperty<Fragment, T> =
        ViewBoundLazy(fragment, factory)
}
