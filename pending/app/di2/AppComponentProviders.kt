@file:JvmName("AppComponentProviders")

package app.di2

import navigation.AppFragmentRouter
import navigation.FragmentRouter
import app.media3.CleanupRepository
import java.util.WeakHashMap
import javax.inject.Provider
import dagger.internal.DoubleCheck
import app.presentation.ExternalDisplayController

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

private val bindings = WeakHashMap<AppComponent, MutableMap<String, Any>>()

@Suppress("UNCHECKED_CAST")
private fun <T : Any> AppComponent.bound(key: String): T =
    synchronized(bindings) { bindings[this]?.get(key) as T? } ?: throw UninitializedPropertyAccessException("AppComponent.$key is not bound")

private fun AppComponent.bind(key: String, value: Any) {
    synchronized(bindings) { bindings.getOrPut(this) { HashMap() }[key] = value }
}

/**
 * The help-and-settings repository (MainActivity's helpAndSettingsRepo): a binding of the data
 * layer, set when its implementation comes in; reading it unbound throws.
 */
var AppComponent.helpAndSettingsRepositoryProvider: Provider<CleanupRepository>
    get() = bound("helpAndSettingsRepositoryProvider")
    set(value) = bind("helpAndSettingsRepositoryProvider", value)

/**
 * Binds the component's providers whose classes are in the start block (LumaApp calls it once the
 * component is built): the external display controller, one per app.
 */
fun AppComponent.bindBlockProviders() {
    externalDisplayManagerProvider = DoubleCheck.provider(Provider<Any> { ExternalDisplayController(context) })
}
