/*
 * Holds a vector path as an ordered list of drawing elements plus stroke and fill settings, all
 * Java-serializable and keyed for Gson by the SerializedName labels. Each element subtype passes a
 * fixed string from the shared companion to the base constructor, so every element carries a type
 * tag with its coordinates.
 */
package com.pelnodor.luma.domain.entity.title

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class ShapePath(

    @JsonName("properties")
    val properties: Properties? = Properties(),

    @JsonName("elements")
    val elements: List<Element> = emptyList(),

) : Serializable {

    data class Properties(

        @JsonName("flatness")
        val flatness: Double = 0.6,

        @JsonName("lineWidth")
        val lineWidth: Int = 1,

        @JsonName("usesEvenOddFillRule")
        val usesEvenOddFillRule: Boolean = false,

        @JsonName("lineCapStyle")
        val lineCapStyle: Int = 0,

        @JsonName("lineJoinStyle")
        val lineJoinStyle: Int = 0,

        @JsonName("miterLimit")
        val miterLimit: Int = 10,

    ) : Serializable

    /**
     * Callers never choose the type value; each subclass supplies one of the companion constants.
     */
    sealed class Element(
        @JsonName("type") val type: String,
    ) : Serializable {

        /**
         * One shared instance, since closing a path needs no coordinates.
         */
        object ClosePath : Element(CLOSE_PATH_TYPE)

        data class MoveTo(
            @JsonName("x") val x: Double,
            @JsonName("y") val y: Double,
        ) : Element(MOVE_TO_TYPE)

        data class LineTo(
            @JsonName("x") val x: Double,
            @JsonName("y") val y: Double,
        ) : Element(LINE_TO_TYPE)

        /**
         * Holds three coordinate pairs, where the other point elements hold one and
         * QuadraticCurveTo holds two.
         */
        data class CubeCurveTo(
            @JsonName("x") val x: Double,
            @JsonName("y") val y: Double,
            @JsonName("x1") val x1: Double,
            @JsonName("y1") val y1: Double,
            @JsonName("x2") val x2: Double,
            @JsonName("y2") val y2: Double,
        ) : Element(CUBE_CURVE_TO_TYPE)

        data class QuadraticCurveTo(
            @JsonName("x") val x: Double,
            @JsonName("y") val y: Double,
            @JsonName("x1") val x1: Double,
            @JsonName("y1") val y1: Double,
        ) : Element(QUADRATIC_CURVE_TO)

        companion object {
            /**
             * These strings are the tags stored with each element, so renaming one changes the
             * serialized form.
             */
            const val CLOSE_PATH_TYPE = "closePath"
            const val MOVE_TO_TYPE = "moveTo"
            const val LINE_TO_TYPE = "lineTo"
            const val CUBE_CURVE_TO_TYPE = "cubeCurveTo"
            const val QUADRATIC_CURVE_TO = "quadraticCurveTo"
        }
    }
}
