@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package reflection

import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt

/**
 * kotlin-reflect's KTypeImpl.arguments lambda (merged into the app's case-index lambdas, kind unused):
 * the Java type arguments of the type's Java type.
 */
internal class ReflectedTypeLambda(private val type: KTypeImpl, private val kind: Int) : () -> List<Type> {
    override fun invoke(): List<Type> = ReflectClassUtilKt.getParameterizedTypeArguments(type.javaType!!)
}
