@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package reflection

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/**
 * kotlin-reflect's KTypeImpl.arguments lambda for one argument: the Java type of argument [index] of
 * [type] (array component, generic array component, or the parameterized type's argument, a wildcard
 * taken by its bound).
 */
internal class ArgumentTypeLambda(
    private val type: KTypeImpl,
    private val index: Int,
    private val parameterizedTypeArguments: Lazy<List<Type>>,
) : () -> Type {
    override fun invoke(): Type {
        return when (val javaType = type.javaType) {
            is Class<*> -> if (javaType.isArray) javaType.componentType else Any::class.java
            is GenericArrayType -> {
                if (index != 0) throw KotlinReflectionInternalError("Array type has been queried for a non-0th argument: $type")
                javaType.genericComponentType
            }
            is ParameterizedType -> {
                val argument = parameterizedTypeArguments.value[index]
                if (argument !is WildcardType) argument
                else argument.lowerBounds.firstOrNull() ?: argument.upperBounds.first()
            }
            else -> throw KotlinReflectionInternalError("Non-generic type has been queried for arguments: $type")
        }
    }
}
