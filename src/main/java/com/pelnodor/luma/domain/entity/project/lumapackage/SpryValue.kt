/*
 * Wraps a value for Gson serialization together with an integer type code. When no code is passed,
 * it is inferred from the value's runtime class, and the value and code are written under the keys
 * value and type.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName

data class SpryValue<out T>(
    @SerializedName("value")
    val value: T,
    @SerializedName("type")
    val type: Int = when {
        value is Boolean -> TYPE_BOOL
        /**
         * Every integral width shares one code, so a Byte and a Long serialize with the same tag.
         */
        value is Int || value is Long || value is Short || value is Byte -> TYPE_INT
        value is Float || value is Double -> TYPE_FLOAT
        value is CMTime -> TYPE_CM_TIME
        value is GCSize || value is GCSizeF -> TYPE_SIZE
        value is LumaProjectStreamTransform -> TYPE_TRANSFORM
        value is GCRect -> TYPE_RECT
        /**
         * Star projection is needed because generic arguments are erased at runtime.
         */
        value is NumberVector<*> -> TYPE_VECTOR
        value is UIColor -> TYPE_COLOR
        // An empty LUT is stored with the float type
        value is LumaProjectLutData -> if (!value.isEmpty()) TYPE_LUT else TYPE_FLOAT
        value is LumaProjectLumaRange -> TYPE_LUMA_KEY
        else -> TYPE_UNKNOWN
    }
) {

    companion object {
        private const val TYPE_BOOL = 0
        private const val TYPE_INT = 1
        private const val TYPE_FLOAT = 2
        private const val TYPE_CM_TIME = 3
        private const val TYPE_SIZE = 4
        private const val TYPE_TRANSFORM = 5
        private const val TYPE_VECTOR = 6
        private const val TYPE_COLOR = 7
        private const val TYPE_DATA = 8
        private const val TYPE_RECT = 9
        private const val TYPE_LUT = 10
        private const val TYPE_LUMA_KEY = 11
        private const val TYPE_UNKNOWN = 12
    }
}
