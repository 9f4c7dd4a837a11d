/*
 * Describes a saved title text style (face, edge, shadow and scale settings plus an optional file
 * URI) and holds the key names and the built-in preset list for it. The constructor defaults
 * produce a style with id 0, an empty name and `isCustom` false. The face is fully opaque, the
 * edge has zero width and zero opacity, and the shadow has zero opacity. `defaultStructure` builds
 * the presets as ordinary instances, so they can be read and copied like any other style.
 */
package com.pelnodor.luma.data.cache.model.title

import android.graphics.Color

/**
 * Because this is a data class, `equals`, `hashCode` and `copy` cover every constructor field,
 * including the nested attribute objects and `fileUri`. Every parameter has a default, so
 * `CachedTitleStyle()` is valid and yields the id-0 unnamed style described above.
 */
data class CachedTitleStyle(
    val id: Int = 0,

    val name: String = "",

    val isCustom: Boolean = false,

    val faceAttributes: FaceAttributes = FaceAttributes(opacity = 100),

    val edgeAttributes: EdgeAttributes = EdgeAttributes(
        color = Color.BLACK,
        opacity = 0,
        width = 0
    ),

    val shadowAttributes: ShadowAttributes = ShadowAttributes(Color.BLACK, 0, 315f, 0, 0),

    val scaleAttributes: ScaleAttributes = ScaleAttributes(),

    val fileUri: String? = null,
) {
    /**
     * Holds string keys for storing a style and the preset list; nothing here depends on an
     * instance.
     */
    companion object {
        const val TABLE_NAME = "title_styles"
        const val KEY_ID = "id"
        const val KEY_NAME = "name"
        const val KEY_CUSTOM = "custom"

        /**
         * The face, edge and shadow groups reuse the same bare strings ("color" and "opacity"
         * appear three and two times), so a bare key on its own cannot tell the groups apart; only
         * the `KEY_PREFIX_` values below differ per group.
         */
        const val KEY_FACE_COLOR = "color"
        const val KEY_FACE_OPACITY = "opacity"

        const val KEY_EDGE_COLOR = "color"
        const val KEY_EDGE_OPACITY = "opacity"
        const val KEY_EDGE_WIDTH = "width"

        const val KEY_SHADOW_COLOR = "color"
        const val KEY_SHADOW_OPACITY = "opacity"
        const val KEY_SHADOW_ANGLE_DEGREES = "degrees"
        const val KEY_SHADOW_DISTANCE = "distance"
        const val KEY_SHADOW_BLUR = "blur"

        /**
         * `KEY_SCALE_PERCENT`, `KEY_SCALE_PERCENT_X` and `KEY_SCALE_PERCENT_Y` are three separate
         * keys, so a uniform scale and per-axis scales each have their own name.
         */
        const val KEY_SCALE_PERCENT = "percent"
        const val KEY_SCALE_PERCENT_X = "percent_x"
        const val KEY_SCALE_PERCENT_Y = "percent_y"
        const val KEY_SCALE_ROTATION = "rotation"

        const val KEY_FILE_URI = "fileUri"

        /**
         * Each prefix is distinct, so prefix plus bare key gives unique names; for example
         * `KEY_PREFIX_EDGE` + `KEY_EDGE_COLOR` gives "edge_color", while the face version gives
         * "face_color".
         */
        const val KEY_PREFIX_FACE = "face_"
        const val KEY_PREFIX_EDGE = "edge_"
        const val KEY_PREFIX_SHADOW = "shadow_"
        const val KEY_PREFIX_SCALE = "scale_"

        /**
         * This is a getter with no backing field, so each read builds a new list of nine new style
         * objects with ids 1 to 9. Changing one returned list or style never affects a later read.
         * None of the presets sets `isCustom`, `fileUri` or `scaleAttributes`, so all of them keep
         * the constructor defaults false, null and `ScaleAttributes()`. The shadow values are
         * passed by position, so their meaning follows `ShadowAttributes`' own parameter order.
         */
        val defaultStructure: List<CachedTitleStyle>
            get() = listOf(
                CachedTitleStyle(
                    id = 1,
                    name = "Plain",
                    faceAttributes = FaceAttributes(
                        color = Color.WHITE,
                        opacity = 100
                    ),
                    edgeAttributes = EdgeAttributes(
                        color = Color.BLACK,
                        opacity = 100,
                        width = 0
                    ),
                    shadowAttributes = ShadowAttributes(Color.BLACK, 0, 12.7f, 6, 0),
                ),
                CachedTitleStyle(
                    id = 2,
                    name = "Plain-Outline",
                    faceAttributes = FaceAttributes(
                        color = Color.WHITE,
                        opacity = 100
                    ),
                    edgeAttributes = EdgeAttributes(
                        color = Color.BLACK,
                        opacity = 100,
                        width = 10
                    ),
                    shadowAttributes = ShadowAttributes(Color.BLACK, 0, 314.9f, 6, 0),
                ),
                CachedTitleStyle(
                    id = 3,
                    name = "Plain-Shadow",
                    faceAttributes = FaceAttributes(
                        color = Color.WHITE,
                        opacity = 100
                    ),
                    edgeAttributes = EdgeAttributes(
                        color = Color.BLACK,
                        opacity = 100,
                        width = 0
                    ),
                    shadowAttributes = ShadowAttributes(Color.BLACK, 50, 314.9f, 6, 0),
                ),
                CachedTitleStyle(
                    id = 4,
                    name = "Cyan",
                    faceAttributes = FaceAttributes(
                        color = Color.CYAN,
                        opacity = 100
                    ),
                    edgeAttributes = EdgeAttributes(
                        color = Color.BLACK,
                        opacity = 0,
                        width = 0
                    ),
                    shadowAttributes = ShadowAttributes(Color.BLACK, 48, 235.8f, 1, 0),
                ),
                CachedTitleStyle(
                    id = 5,
                    name = "Gold",
                    faceAttributes = FaceAttributes(
                        color = Color.parseColor("#FF9800"),
                        opacity = 100
                    ),
                    edgeAttributes = EdgeAttributes(
                        color = Color.WHITE,
                        opacity = 100,
                        width = 3
                    ),
                    shadowAttributes = ShadowAttributes(Color.BLACK, 100, 35f, 0, 0),
                ),
                CachedTitleStyle(
                    id = 6,
                    name = "Purple",
                    faceAttributes = FaceAttributes(
                        color = Color.MAGENTA,
                        opacity = 100
                    ),
                    edgeAttributes = EdgeAttributes(
                        color = Color.BLACK,
                        opacity = 100,
                        width = 0
                    ),
                    shadowAttributes = ShadowAttributes(Color.BLACK, 0, 314f, 6, 0),
                ),
                CachedTitleStyle(
                    id = 7,
                    name = "Yellow-Blue",
                    faceAttributes = FaceAttributes(
                        color = Color.YELLOW,
                        opacity = 100
                    ),
                    edgeAttributes = EdgeAttributes(
                        color = Color.BLUE,
                        opacity = 100,
                        width = 8
                    ),
                    shadowAttributes = ShadowAttributes(Color.BLACK, 0, 0.4f, 0, 0),
                ),
                CachedTitleStyle(
                    id = 8,
                    name = "Red-Blue",
                    faceAttributes = FaceAttributes(
                        color = Color.RED,
                        opacity = 100
                    ),
                    edgeAttributes = EdgeAttributes(
                        color = Color.BLUE,
                        opacity = 100,
                        width = 2
                    ),
                    shadowAttributes = ShadowAttributes(Color.BLACK, 0, 1.6f, 0, 0),
                ),
                CachedTitleStyle(
                    id = 9,
                    name = "Blue-White",
                    faceAttributes = FaceAttributes(
                        color = Color.BLUE,
                        opacity = 100
                    ),
                    edgeAttributes = EdgeAttributes(
                        color = Color.WHITE,
                        opacity = 100,
                        width = 8
                    ),
                    shadowAttributes = ShadowAttributes(Color.BLACK, 48, 235.8f, 1, 0),
                ),
            )
    }
}
