/*
 * Holds the editable layers of a title (text, image and shape) as immutable-looking data classes
 * that Gson can read and write and Java serialization can store. The sealed base gives every layer
 * the same placement fields: width, a height-to-width ratio, a center point and opacity. Edits go
 * through sealedCopy, which each subtype maps onto its own data-class copy. Each subtype keeps the
 * fields it shares with the others under its own JSON key prefix, and adds its own content field
 * or fields.
 */
package com.pelnodor.luma.domain.entity.title

import com.google.gson.annotations.SerializedName
import com.pelnodor.luma.domain.entity.MediaAsset
import java.io.Serializable

/**
 * Callers can switch over the three subtypes exhaustively. Serializable lets whole layers be
 * written with Java serialization, so every nested type such as TitleStyle must also be
 * serializable.
 */
sealed class TitleLayer : Serializable {
    abstract val id: Int
    abstract val hidden: Boolean
    /**
     * Not a sealedCopy parameter, so sealedCopy always keeps the current order.
     */
    abstract val order: Int
    abstract val opacity: Int
    /**
     * These four placement fields are var even though the rest are val, so they can be changed in
     * place without making a copy.
     */
    abstract var widthPercent: Float
    /**
     * Height divided by width: sealedCopy treats the layer height as widthPercent * ratio.
     */
    abstract var ratio: Float
    abstract var centerXPercent: Float
    abstract var centerYPercent: Float
    abstract val style: TitleStyle
    /**
     * Changed only through sealedCopy or a new instance, since it is a val.
     */
    abstract val isSelected: Boolean

    /**
     * Returns a new layer of the same subtype in which each null argument keeps the current value.
     * The text and alignment arguments apply only to text layers; the other subtypes ignore them.
     */
    abstract fun sealedCopy(
        id: Int? = null,
        style: TitleStyle? = null,
        hidden: Boolean? = null,
        opacity: Int? = null,
        centerXPercent: Float? = null,
        centerYPercent: Float? = null,
        widthPercent: Float? = null,
        heightPercent: Float? = null,
        isSelected: Boolean? = null,
        text: String? = null,
        verticalAlignment: VerticalAlignment? = null,
        horizontalAlignment: HorizontalAlignment? = null
    ): TitleLayer

    /**
     * The JSON keys are spelled exactly as they are stored (including "ttVerticalAligment"), so
     * renaming a key stops existing JSON from loading into that field. Each default id comes from
     * MediaAsset.generateId(), called again for every construction that leaves id out.
     */
    data class TitleTextLayer(
        @SerializedName("ttId") override val id: Int = MediaAsset.generateId(),
        @SerializedName("ttHidden") override val hidden: Boolean = false,
        @SerializedName("ttOrder") override val order: Int = 0,
        @SerializedName("ttOpacity") override val opacity: Int = 100,
        @SerializedName("ttWidthPercent") override var widthPercent: Float = 50f,
        @SerializedName("ttRatio") override var ratio: Float = 1f,
        @SerializedName("ttCenterXPercent") override var centerXPercent: Float = 50f,
        @SerializedName("ttCenterYPercent") override var centerYPercent: Float = 50f,
        @SerializedName("ttStyle") override val style: TitleStyle = TitleStyle(),

        @SerializedName("ttIsSelected") override val isSelected: Boolean = false,
        @SerializedName("ttText") val text: String = "",
        @SerializedName("ttFontName") val fontName: String = "Arial MT Regular.ttf",
        @SerializedName("ttFontSize") val fontSize: Float = 65f,
        @SerializedName("ttLineSpacingPercent") val lineSpacingPercent: Int = 10,
        @SerializedName("ttVerticalAligment") val verticalAlignment: VerticalAlignment = VerticalAlignment.Top,
        @SerializedName("ttHorizontalAligment") val horizontalAlignment: HorizontalAlignment = HorizontalAlignment.Left,
        @SerializedName("ttUserFontUriStr") val userFontUriStr: String? = null,
        @SerializedName("ttIsUserFont") val isUserFont: Boolean = false,
    ) : TitleLayer() {
        /**
         * Font name and size, line spacing and the user-font fields are not parameters here, so a
         * copy always keeps them. Style is passed through copy(), whether it is the new style or
         * the current one. Ratio is recomputed so that height is kept unless a new height is
         * given. For example, width 50 and ratio 0.3, changed to width 80 only, gives (80 * 0.3) /
         * 80 = 0.3. Height 20 with no width gives 20 / 50 = 0.4. This is float division, so a
         * width of 0 gives Infinity or NaN rather than an exception.
         */
        override fun sealedCopy(
            id: Int?,
            style: TitleStyle?,
            hidden: Boolean?,
            opacity: Int?,
            centerXPercent: Float?,
            centerYPercent: Float?,
            widthPercent: Float?,
            heightPercent: Float?,
            isSelected: Boolean?,
            text: String?,
            verticalAlignment: VerticalAlignment?,
            horizontalAlignment: HorizontalAlignment?
        ): TitleLayer = copy(
            id = id ?: this.id,
            style = style?.copy() ?: this.style.copy(),
            hidden = hidden ?: this.hidden,
            opacity = opacity ?: this.opacity,
            centerXPercent = centerXPercent ?: this.centerXPercent,
            centerYPercent = centerYPercent ?: this.centerYPercent,
            widthPercent = widthPercent ?: this.widthPercent,
            ratio = (heightPercent ?: (widthPercent ?: this.widthPercent) * this.ratio).div(widthPercent ?: this.widthPercent),
            isSelected = isSelected ?: this.isSelected,
            text = text ?: this.text,
            verticalAlignment = verticalAlignment ?: this.verticalAlignment,
            horizontalAlignment = horizontalAlignment ?: this.horizontalAlignment,

        )

        /**
         * Offers the starting layer that an add-text action can insert.
         */
        companion object {
            // Is a getter, so each read builds a new layer with its own generated id and its own
            // TitleStyle. It starts selected, centered in both directions, and its height is 0.3
            // of its width.
            val defaultTextLayer: TitleTextLayer
                get() = TitleTextLayer(
                    widthPercent = 50f,
                    ratio = 0.3f,
                    isSelected = true,
                    text = "Your Text Here",
                    fontSize = 72f,
                    lineSpacingPercent = 100,
                    horizontalAlignment = HorizontalAlignment.Centered,
                    verticalAlignment = VerticalAlignment.Middle
                )
        }
    }

    /**
     * Uses "ti"-prefixed JSON keys so that its stored fields cannot clash with those of a text or
     * shape layer. The image content sits in titleImage.
     */
    data class TitleImageLayer(
        @SerializedName("tiId") override val id: Int = MediaAsset.generateId(),
        @SerializedName("tiHidden") override val hidden: Boolean = false,
        @SerializedName("tiOrder") override val order: Int = 0,
        @SerializedName("tiOpacity") override val opacity: Int = 100,
        @SerializedName("tiWidthPercent") override var widthPercent: Float = 50f,
        @SerializedName("tiRatio") override var ratio: Float = 1f,
        @SerializedName("tiCenterXPercent") override var centerXPercent: Float = 50f,
        @SerializedName("tiCenterYPercent") override var centerYPercent: Float = 50f,
        @SerializedName("tiStyle") override val style: TitleStyle = TitleStyle(),

        @SerializedName("tiIsSelected") override val isSelected: Boolean = false,
        @SerializedName("tiTitleImage") val titleImage: TitleImage = TitleImage(),
    ) : TitleLayer() {
        /**
         * Works like the text layer's copy for the shared fields. titleImage is not a parameter,
         * so the copy always keeps the current image, and the text and alignment arguments are
         * dropped.
         */
        override fun sealedCopy(
            id: Int?,
            style: TitleStyle?,
            hidden: Boolean?,
            opacity: Int?,
            centerXPercent: Float?,
            centerYPercent: Float?,
            widthPercent: Float?,
            heightPercent: Float?,
            isSelected: Boolean?,
            text: String?,
            verticalAlignment: VerticalAlignment?,
            horizontalAlignment: HorizontalAlignment?,
        ): TitleLayer = copy(
            id = id ?: this.id,
            style = style?.copy() ?: this.style.copy(),
            hidden = hidden ?: this.hidden,
            opacity = opacity ?: this.opacity,
            centerXPercent = centerXPercent ?: this.centerXPercent,
            centerYPercent = centerYPercent ?: this.centerYPercent,
            widthPercent = widthPercent ?: this.widthPercent,
            ratio = (heightPercent ?: (widthPercent ?: this.widthPercent) * this.ratio).div(widthPercent ?: this.widthPercent),
            isSelected = isSelected ?: this.isSelected,
        )

        /**
         * Offers the placeholder image layer that a new image layer starts from.
         */
        companion object {
            // Builds a new instance on each read. The placeholder image carries a name and path
            // for the select-image prompt, and the ratio of 0.9 makes the layer's height 90% of
            // its width.
            val defaultImageLayer: TitleImageLayer
                get() = TitleImageLayer(
                    widthPercent = 50f,
                    ratio = 0.9f,
                    isSelected = true,
                    titleImage = TitleImage(
                        name = "Select Image",
                        path = "image_select_image"
                    )
                )
        }
    }

    /**
     * Uses "ts"-prefixed JSON keys. The shape content sits in titleShape, which is set when the
     * layer is built and is never changed by sealedCopy.
     */
    data class TitleShapeLayer(
        @SerializedName("tsId") override val id: Int = MediaAsset.generateId(),
        @SerializedName("tsHidden") override val hidden: Boolean = false,
        @SerializedName("tsOrder") override val order: Int = 0,
        @SerializedName("tsOpacity") override val opacity: Int = 100,
        @SerializedName("tsWidthPercent") override var widthPercent: Float = 50f,
        @SerializedName("tsRatio") override var ratio: Float = 1f,
        @SerializedName("tsCenterXPercent") override var centerXPercent: Float = 50f,
        @SerializedName("tsCenterYPercent") override var centerYPercent: Float = 50f,
        @SerializedName("tsStyle") override val style: TitleStyle = TitleStyle(),

        @SerializedName("tsIsSelected") override val isSelected: Boolean = false,
        @SerializedName("tsTitleShape") val titleShape: TitleShape = TitleShape(),
    ) : TitleLayer() {
        /** The Java callers' default-argument call (AddLayerAction): each set bit of [defaultsMask] (0..8) keeps that parameter's default. */
        constructor(
            id: Int, hidden: Boolean, order: Int, opacity: Int, widthPercent: Float, ratio: Float,
            centerXPercent: Float, centerYPercent: Float, style: TitleStyle?, isSelected: Boolean,
            titleShape: TitleShape, defaultsMask: Int, marker: Any?,
        ) : this(
            if (defaultsMask and 1 != 0) MediaAsset.generateId() else id,
            if (defaultsMask and 2 != 0) false else hidden,
            if (defaultsMask and 4 != 0) 0 else order,
            if (defaultsMask and 8 != 0) 100 else opacity,
            if (defaultsMask and 16 != 0) 50f else widthPercent,
            if (defaultsMask and 32 != 0) 1f else ratio,
            if (defaultsMask and 64 != 0) 50f else centerXPercent,
            if (defaultsMask and 128 != 0) 50f else centerYPercent,
            if (defaultsMask and 256 != 0 || style == null) TitleStyle() else style,
            isSelected, titleShape,
        )

        /**
         * Uses the same rules as the other subtypes: a null argument keeps the current value,
         * height is kept through the ratio, and titleShape and order always carry over. The text
         * and alignment arguments have no effect on a shape layer.
         */
        override fun sealedCopy(
            id: Int?,
            style: TitleStyle?,
            hidden: Boolean?,
            opacity: Int?,
            centerXPercent: Float?,
            centerYPercent: Float?,
            widthPercent: Float?,
            heightPercent: Float?,
            isSelected: Boolean?,
            text: String?,
            verticalAlignment: VerticalAlignment?,
            horizontalAlignment: HorizontalAlignment?,
        ): TitleLayer = copy(
            id = id ?: this.id,
            style = style?.copy() ?: this.style.copy(),
            hidden = hidden ?: this.hidden,
            opacity = opacity ?: this.opacity,
            centerXPercent = centerXPercent ?: this.centerXPercent,
            centerYPercent = centerYPercent ?: this.centerYPercent,
            widthPercent = widthPercent ?: this.widthPercent,
            ratio = (heightPercent ?: (widthPercent ?: this.widthPercent) * this.ratio).div(widthPercent ?: this.widthPercent),
            isSelected = isSelected ?: this.isSelected,
        )

        /**
         * Declares an empty companion object, so TitleShapeLayer.Companion exists for callers to
         * reference, even though it defines no default layer.
         */
        companion object
    }
}
