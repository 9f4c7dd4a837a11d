@file:JvmName("AppComponentProviders")

package app.di2

import navigation.AppFragmentRouter
import navigation.FragmentRouter
import java.util.WeakHashMap

/*
 * Members of AppComponent whose types are not in the build yet (the start screens' block): the
 * Kotlin callers read them as `component.x` like the component's own members. Each instance is
 * made once per component, as the component's DoubleCheck providers do; they move into
 * AppComponent when their classes come into the build.
 */

private val singletons = WeakHashMap<AppComponent, MutableMap<String, Any>>()

@Suppress("UNCHECKED_CAST")
private fun <T : Any> AppComponent.single(key: String, create: () -> T): T =
    synchronized(singletons) { singletons.getOrPut(this) { HashMap() }.getOrPut(key, create) as T }

/** The app's one fragment router (MainActivity hands it to BaseActivity as its coordinator). */
val AppComponent.fragmentRouter: FragmentRouter
    get() = single("fragmentRouter") { AppFragmentRouter() }
