/*
 * Models a title layer as immutable data classes whose properties map to JSON keys through Gson's
 * SerializedName, imported here as FieldName. A layer holds its rectangle, opacity and transform
 * wrapped in SpryParmValue, an optional shape, text styling and a shadow. Text styling is a string
 * plus runs, and each run carries attributes for font, colors, stroke, shadow and paragraph
 * layout. The classes hold no logic except two getters that fill in missing stroke values.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName as FieldName
import com.pelnodor.luma.domain.entity.title.ShapePath
import serialization.AssetBounds

/**
 * Only shapeAttributes, shapePath and imageUrl may be null; every other property must be present
 * on construction.
 */
data class LumaProjectTitleLayer(

    @FieldName("layerID")
    val layerID: String,

    @FieldName("layerRect")
    val layerRect: GCRect,

    @FieldName("shapeAttributes")
    val shapeAttributes: StyleAttributes?,

    @FieldName("verticalTextAlignment")
    val verticalTextAlignment: Int,

    @FieldName("shapePath")
    val shapePath: ShapePath?,

    @FieldName("type")
    val type: Int,

    @FieldName("opacity")
    val opacity: SpryParmValue<Float>,

    @FieldName("transform")
    val transform: SpryParmValue<LumaProjectStreamTransform>,

    @FieldName("text")
    val text: StyleAttributes,

    @FieldName("hidden")
    val isHidden: Boolean,

    @FieldName("imageURL")
    val imageUrl: String?,

    @FieldName("shadowAttributes")
    val shadowAttributes: ShadowAttributes,

    @FieldName("autoSizeForText")
    val autoSizeForText: Boolean

) {
    /**
     * Used for both the optional shapeAttributes and the required text, so the same
     * string-plus-runs shape describes each.
     */
    data class StyleAttributes(
        @FieldName("string")
        val string: String? = null,

        @FieldName("runs")
        val runs: List<Run>? = null,
    ) {
        /**
         * A run covers length positions from start within the parent string; start defaults to 0
         * but length has no default, and nothing here checks either against the string's length.
         */
        data class Run(
            @FieldName("start")
            val start: Int = 0,

            @FieldName("attributes")
            val attributes: Attributes?,

            @FieldName("length")
            val length: Int,
        ) {
            /**
             * Only foregroundColor is required; stroke, shadow, font and paragraph style may all
             * be absent.
             */
            data class Attributes(
                @AssetBounds
                @FieldName("strokeWidth")
                val strokeWidth: Float?,

                @AssetBounds
                @FieldName("strokeColor")
                val strokeColor: UIColor?,

                @AssetBounds
                @FieldName("shadow")
                val shadow: ShadowAttributes? = null,

                @AssetBounds
                @FieldName("font")
                val font: Font? = null,

                @FieldName("foregroundColor")
                val foregroundColor: UIColor,

                @AssetBounds
                @FieldName("paragraphStyle")
                val paragraphStyle: ParagraphStyle? = null
            ) {

                /**
                 * Falls back to UIColor(1f, 1f, 1f, 0f) when no stroke color was given, so callers
                 * never receive null.
                 */
                fun getStrokeColorNotNull() = strokeColor ?: UIColor(1f, 1f, 1f, 0f)

                /**
                 * A missing stroke width becomes 0f, which pairs with the fallback color above.
                 */
                fun getStrokeWidthNotNull() = strokeWidth ?: 0f
            }

            /**
             * Size and name have no defaults, so a font value needs both.
             */
            data class Font(
                @FieldName("pointSize")
                val pointSize: Float,

                @FieldName("fontName")
                val fontName: String,
            )

            /**
             * Only alignment and lineHeightMultiple lack defaults; the baseWritingDirection
             * default 0xFFFFFFFF.toInt() is held as -1 in a signed Int.
             */
            data class ParagraphStyle(
                @FieldName("paragraphSpacing")
                val paragraphSpacing: Int = 0,

                @FieldName("headIndent")
                val headIndent: Int = 0,

                @FieldName("lineBreakMode")
                val lineBreakMode: Int = 0,

                @FieldName("hyphenationFactor")
                val hyphenationFactor: Float = 0f,

                @FieldName("alignment")
                val alignment: Int,

                @FieldName("paragraphSpacingBefore")
                val paragraphSpacingBefore: Int = 0,

                @FieldName("tailIndent")
                val tailIndent: Int = 0,

                @FieldName("firstLineHeadIndent")
                val firstLineHeadIndent: Int = 0,

                @FieldName("minimumLineHeight")
                val minimumLineHeight: Int = 0,

                @FieldName("lineSpacing")
                val lineSpacing: Float = 0f,

                @FieldName("lineBreakStrategy")
                val lineBreakStrategy: Int = 0,

                @FieldName("maximumLineHeight")
                val maximumLineHeight: Int = 0,

                @FieldName("lineHeightMultiple")
                val lineHeightMultiple: Float,

                @FieldName("baseWritingDirection")
                val baseWritingDirection: Int = 0xFFFFFFFF.toInt(), // 4294967295
            )
        }
    }

    /**
     * shadowOffset is a list of doubles rather than a fixed pair, and no length is enforced here.
     */
    data class ShadowAttributes(
        @FieldName("shadowOffset")
        val shadowOffset: List<Double>,

        @FieldName("shadowBlurRadius")
        val shadowBlurRadius: Int,

        @FieldName("shadowColor")
        val shadowColor: UIColor,
    )
}
