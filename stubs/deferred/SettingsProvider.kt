@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package deferred

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns

/**
 * kotlin-reflect's JvmBuiltIns customizer settings lambda (merged into the app's case-index lambdas,
 * kind unused): the postponed settings computation, which must have been set.
 */
class SettingsProvider(private val builtIns: JvmBuiltIns, private val kind: Int) : () -> JvmBuiltIns.Settings {
    override fun invoke(): JvmBuiltIns.Settings =
        (builtIns.settingsComputation ?: error("JvmBuiltins instance has not been initialized properly")).invoke()
}
