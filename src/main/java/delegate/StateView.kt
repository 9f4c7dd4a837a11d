package delegate

import androidx.fragment.app.Fragment
import delegates.viewLifecycleBound
import kotlin.properties.ReadOnlyProperty

/**
 * The video filters screen's name of [viewLifecycleBound]: a value made by [create] on first use
 * for each view and handed to [release] when that view is destroyed.
 */
fun <T : Any> Fragment.stateView(create: () -> T, release: (T) -> Unit): ReadOnlyProperty<Fragment, T> =
    viewLifecycleBound(create, release)
