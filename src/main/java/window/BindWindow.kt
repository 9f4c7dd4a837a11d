package window

import androidx.fragment.app.Fragment
import app.fragment.delegate.DelegateMode
import app.fragment.delegate.fragmentDialogDelegate
import kotlin.properties.ReadOnlyProperty
import windowscope.WindowScope

/**
 * A window of [fragment] built by [factory] on first use and dropped (closed) with the fragment's view: the app's
 * [fragmentDialogDelegate] (WindowScope.VIEW is its DEFAULT mode). The factories are the fragment's raw Function0
 * lambdas, so the value is cast to the property's type.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> bindWindow(fragment: Fragment, factory: () -> Any?, scope: WindowScope): ReadOnlyProperty<Fragment, T> =
    fragment.fragmentDialogDelegate({ factory() as T }, DelegateMode.DEFAULT)
