/*
 * Supplies the constructors of a function class by its kind: Function gets one constructor from
 * ConstructorFactory.create with false, SuspendFunction gets one with true, and every other kind
 * gets an empty list.
 */
package functionclass

import functions.ConstructorFactory
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind as FunctionKind
import scopes.AbstractScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

internal class FunctionClassConstructors(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor,
) : AbstractScope(storageManager, containingClass) {
    override fun getConstructors(): List<ConstructorDescriptor> {
        // The cast throws ClassCastException if the scope's containingClass is not a
        // FunctionClassDescriptor.
        val descriptor = containingClass as FunctionClassDescriptor
        return when (descriptor.kind) {
            FunctionKind.Function -> listOf(ConstructorFactory.create(descriptor, false))
            FunctionKind.SuspendFunction -> listOf(ConstructorFactory.create(descriptor, true))
            else -> kotlin.collections.emptyList()
        }
    }
}
