/*
 * Renderers for joinToString: a function descriptor becomes its debug text, " | " and its mapped
 * JVM signature; a map entry becomes key=value, with arrays shown by content.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package trackview

import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

/**
 * Two kotlin-reflect joinToString lambdas the app's case-index lambdas read under this name:
 * the "not resolved" listing of KDeclarationContainerImpl and the entries of an annotation's toString.
 */
object SharedLambdas {
    @JvmField
    val functionDescriptionRenderer: (FunctionDescriptor) -> CharSequence = { descriptor ->
        DescriptorRenderer.DEBUG_TEXT.render(descriptor) + " | " + RuntimeTypeMapper.mapSignature(descriptor).asString()
    }

    @JvmField
    val annotationArgumentRenderer: (Map.Entry<*, *>) -> CharSequence = { (key, value) ->
        val valueString = when (value) {
            is BooleanArray -> value.contentToString()
            is CharArray -> value.contentToString()
            is ByteArray -> value.contentToString()
            is ShortArray -> value.contentToString()
            is IntArray -> value.contentToString()
            is FloatArray -> value.contentToString()
            is LongArray -> value.contentToString()
            is DoubleArray -> value.contentToString()
            is Array<*> -> value.contentToString()
            else -> value.toString()
        }
        "$key=$valueString"
    }
}
