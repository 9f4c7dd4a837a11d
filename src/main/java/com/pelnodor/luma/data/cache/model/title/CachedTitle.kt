/*
 * Defines a cached title template and the fixed catalogue of built-in templates it can be seeded
 * from. Each CachedTitle pairs its metadata with an ordered list of TitleLayer values; each layer
 * is a text, shape or image layer. The companion object holds string constants naming a "titles"
 * table and one key for each stored field. It also holds getDefaultStructure, which builds every
 * built-in template from literals in one listOf call. The only outside input is the getShapePath
 * function, which turns each shape asset path into a ShapePath while the list is built.
 */
package com.pelnodor.luma.data.cache.model.title

import android.graphics.Color
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.title.HorizontalAlignment
import com.pelnodor.luma.domain.entity.title.ShapePath
import com.pelnodor.luma.domain.entity.title.TitleImage
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleShape
import com.pelnodor.luma.domain.entity.title.TitleStyle
import com.pelnodor.luma.domain.entity.title.TitleStyle.EdgeAttributes
import com.pelnodor.luma.domain.entity.title.TitleStyle.FaceAttributes
import com.pelnodor.luma.domain.entity.title.TitleStyle.ScaleAttributes
import com.pelnodor.luma.domain.entity.title.TitleStyle.ShadowAttributes
import com.pelnodor.luma.domain.entity.title.VerticalAlignment

/**
 * All fields have defaults, so an empty instance is valid; fileUri alone is nullable.
 *
 * A title template with its ordered layers, as held in the cache. The built-in entries always set
 * isCustom to false. Each entry's fileName is its name plus ".titleData", for example
 * "Plain-White" becomes "Plain-White.titleData". The notes, colorTag and fileUri fields keep their
 * defaults, and none of the built-in entries sets them.
 */
data class CachedTitle(
    val id: Int = 0,
    val name: String = "",
    val titleLayers: List<TitleLayer> = emptyList(),
    val isCustom: Boolean = false,
    val fileName: String = "",
    val notes: String = "",
    val colorTag: ColorTag = ColorTag.White,
    val fileUri: String? = null
) {
    /**
     * Holds the storage names and the built-in template factory, so callers can reach them without
     * an instance. The key constants are plain strings with no link to the properties the compiler
     * can check. Renaming a property leaves its key unchanged, and changing a key's text changes
     * the name used in storage.
     */
    companion object {
        /**
         * The name of the table that holds cached titles. Changing it makes code that uses this
         * constant look in a different table from the one already written.
         */
        const val TABLE_NAME = "titles"

        /**
         * Key for the id property. In the built-in list, ids run from 1 to 54 in list order with
         * no gaps. A new built-in entry needs an id that the list does not already use.
         */
        const val KEY_ID = "id"
        /**
         * Key for the name property. Each built-in name also forms its fileName, so keep the two
         * in step when editing an entry.
         */
        const val KEY_NAME = "name"
        /**
         * Key for the titleLayers property. The key text is "layers" and does not match the
         * property name. The list order of the layers is kept as written; in every built-in entry,
         * each layer's trackID equals its index in that list.
         */
        const val KEY_LAYERS = "layers"
        /**
         * Key for the fileName property. For built-in entries it holds a value derived from the
         * name, for example "Stop" gives "Stop.titleData".
         */
        const val KEY_FILE_NAME = "fileName"
        /**
         * Key for the isCustom property. The key text drops the "is" prefix, so the stored name is
         * "custom" and not "isCustom".
         */
        const val KEY_CUSTOM = "custom"
        /**
         * Key for the notes property. Its default is an empty string, and no built-in entry sets
         * it.
         */
        const val KEY_NOTES = "notes"
        /**
         * Key for the colorTag property. When no value is given, it falls back to ColorTag.White.
         */
        const val KEY_COLOR_TAG = "colorTag"
        /**
         * Key for the fileUri property, the only nullable field. It stays null for every built-in
         * entry, so code that reads this key must handle a missing value.
         */
        const val KEY_FILE_URI = "fileUri"

        // Built-in title templates; getShapePath turns a shape asset path into its ShapePath.
        fun getDefaultStructure(getShapePath: (String) -> ShapePath): List<CachedTitle> {
            // Builds a fresh list on every call, and the entries appear in id order. getShapePath
            // runs once for each shape layer, eagerly, while the list is built. Shapes-Main, for
            // example, calls it three times with "shapes/Oval.titleShape". If getShapePath throws,
            // the exception leaves this method and no list is returned. Image layers pass only
            // shadowAttributes to TitleStyle, so their other style parts come from TitleStyle's
            // own defaults. Color.parseColor turns each "#rrggbb" literal into an opaque ARGB int.
            // Some positions fall outside 0–100, for example x = 143.1 in GrayTiles-Main and y =
            // 109.9 in MinimalWash-Lower.
            return listOf(
                CachedTitle(
                    id = 1,
                    name = "Plain-White",
                    titleLayers = listOf(
                        TitleLayer.TitleTextLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 50.0f,
                            scale = 0.16f,
                            x = 50.0f,
                            y = 50.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Regular.ttf",
                            fontSize = 65.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Plain-White.titleData"
                ),
                CachedTitle(
                    id = 2,
                    name = "Angled-White",
                    titleLayers = listOf(
                        TitleLayer.TitleTextLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 70.0f,
                            scale = 0.17f,
                            x = 50.0f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(25.7f)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Regular.ttf",
                            fontSize = 98.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Angled-White.titleData"
                ),
                CachedTitle(
                    id = 3,
                    name = "Subtitle",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 94.3f,
                            scale = 0.12f,
                            x = 50.0f,
                            y = 84.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 35),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 31.65f,
                            scale = 0.36f,
                            x = 28.2f,
                            y = 82.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Regular.ttf",
                            fontSize = 50.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Bottom,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "Subtitle.titleData"
                ),
                CachedTitle(
                    id = 4,
                    name = "Classic-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleTextLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 54.430378f,
                            scale = 0.1627907f,
                            x = 50.0f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 17)
                            ),
                            message = "Your Text Here",
                            fontName = "PT Serif Regular.ttf",
                            fontSize = 77.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Classic-Main.titleData"
                ),
                CachedTitle(
                    id = 5,
                    name = "Classic-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleTextLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 37.97468f,
                            scale = 0.16666667f,
                            x = 28.3f,
                            y = 80.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 17)
                            ),
                            message = "Your Text Here",
                            fontName = "PT Serif Regular.ttf",
                            fontSize = 53.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 37.97468f,
                            scale = 0.16666667f,
                            x = 28.3f,
                            y = 90.5f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 17)
                            ),
                            message = "Your Text Here",
                            fontName = "PT Serif Regular.ttf",
                            fontSize = 42.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "Classic-Lower.titleData"
                ),
                CachedTitle(
                    id = 6,
                    name = "Shapes-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 62.025314f,
                            scale = 1.0f,
                            x = 11.4f,
                            y = 16.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#eb4425"), faceTransparency = 64),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 62.025314f,
                            scale = 1.0f,
                            x = 0.2f,
                            y = 73.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#4dabf8"), faceTransparency = 52),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 50.63291f,
                            scale = 1.0f,
                            x = 39.4f,
                            y = 87.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f7d147"), faceTransparency = 45),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 82.27848f,
                            scale = 0.1923077f,
                            x = 30.5f,
                            y = 75.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Montserrat Bold.ttf",
                            fontSize = 76.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 53.16456f,
                            scale = 0.16666667f,
                            x = 29.8f,
                            y = 88.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Light.ttf",
                            fontSize = 50.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Shapes-Main.titleData"
                ),
                CachedTitle(
                    id = 7,
                    name = "Shapes-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 47.468357f,
                            scale = 0.19333333f,
                            x = 45.5f,
                            y = 92.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#60d1fa"), faceTransparency = 77),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 46.83544f,
                            scale = 0.27027026f,
                            x = 23.4f,
                            y = 76.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#eb5228"), faceTransparency = 71),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 51.898735f,
                            scale = 0.2804878f,
                            x = 80.8f,
                            y = 89.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f7cd45"), faceTransparency = 68),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 46.20253f,
                            scale = 0.17123288f,
                            x = 26.0f,
                            y = 76.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Montserrat Bold.ttf",
                            fontSize = 54.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 30.379745f,
                            scale = 0.19791667f,
                            x = 73.2f,
                            y = 83.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Montserrat Medium.ttf",
                            fontSize = 43.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Shapes-Lower.titleData"
                ),
                CachedTitle(
                    id = 8,
                    name = "Collage-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 46.83544f,
                            scale = 1.0f,
                            x = 53.4f,
                            y = 48.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#3880ae"), faceTransparency = 55),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 53.16456f,
                            scale = 0.17857143f,
                            x = 52.5f,
                            y = 54.9f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#8ec7fa"), faceTransparency = 81),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 67,
                            width = 51.898735f,
                            scale = 0.2195122f,
                            x = 53.3f,
                            y = 39.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 59),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(4.4f)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 68.98734f,
                            scale = 0.119266056f,
                            x = 53.4f,
                            y = 38.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 80),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(4.4f)
                            ),
                            message = "Your Text Here",
                            fontName = "Hepta Slab Regular.ttf",
                            fontSize = 59.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 53.16456f,
                            scale = 0.125f,
                            x = 52.5f,
                            y = 56.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Hepta Slab SemiBold.ttf",
                            fontSize = 54.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Collage-Main.titleData"
                ),
                CachedTitle(
                    id = 9,
                    name = "Collage-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 50.63291f,
                            scale = 0.2f,
                            x = 71.4f,
                            y = 85.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#8ec7fa"), faceTransparency = 85),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 51.265823f,
                            scale = 0.22222222f,
                            x = 64.0f,
                            y = 71.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#3880ae"), faceTransparency = 40),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(-9.2f)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 67,
                            width = 48.10127f,
                            scale = 0.18421052f,
                            x = 64.8f,
                            y = 70.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 59),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(4.4f)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 47.468357f,
                            scale = 0.12666667f,
                            x = 64.6f,
                            y = 70.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(364.8f)
                            ),
                            message = "Your Text Here",
                            fontName = "Hepta Slab SemiBold.ttf",
                            fontSize = 52.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 50.0f,
                            scale = 0.1392405f,
                            x = 71.3f,
                            y = 86.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Hepta Slab SemiBold.ttf",
                            fontSize = 43.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Collage-Lower.titleData"
                ),
                CachedTitle(
                    id = 10,
                    name = "Clear-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 25.316456f,
                            scale = 0.75f,
                            x = 27.0f,
                            y = 44.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#ec624f"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 44.936707f,
                            scale = 0.4225352f,
                            x = 62.7f,
                            y = 44.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 25.316456f,
                            scale = 0.3625f,
                            x = 28.6f,
                            y = 35.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Condensed Bold.ttf",
                            fontSize = 44.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 45.56962f,
                            scale = 0.21527778f,
                            x = 62.4f,
                            y = 34.5f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#ec5e56"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Thin.ttf",
                            fontSize = 58.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Clear-Main.titleData"
                ),
                CachedTitle(
                    id = 11,
                    name = "Clear-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 25.949368f,
                            scale = 0.29268292f,
                            x = 12.7f,
                            y = 93.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#ec624f"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 73.73418f,
                            scale = 0.10300429f,
                            x = 63.3f,
                            y = 93.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 25.316456f,
                            scale = 0.375f,
                            x = 14.2f,
                            y = 93.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Condensed Bold.ttf",
                            fontSize = 44.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 68.98734f,
                            scale = 0.13761468f,
                            x = 63.2f,
                            y = 93.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#ec5e56"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Thin.ttf",
                            fontSize = 43.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "Clear-Lower.titleData"
                ),
                CachedTitle(
                    id = 12,
                    name = "Bold-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 79.74683f,
                            scale = 0.37301588f,
                            x = 49.7f,
                            y = 46.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 60),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 79.74683f,
                            scale = 0.035714287f,
                            x = 49.7f,
                            y = 74.5f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f4b53f"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 72.78481f,
                            scale = 0.2347826f,
                            x = 55.2f,
                            y = 33.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Oswald Bold.ttf",
                            fontSize = 114.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 72.78481f,
                            scale = 0.33043477f,
                            x = 55.6f,
                            y = 55.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Oswald ExtraLight.ttf",
                            fontSize = 153.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 30.379745f,
                            scale = 0.23958333f,
                            x = 12.6f,
                            y = 45.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f3b03d"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(90.0f)
                            ),
                            message = "Your Text Here",
                            fontName = "Oswald Bold.ttf",
                            fontSize = 48.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Bold-Main.titleData"
                ),
                CachedTitle(
                    id = 13,
                    name = "Bold-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.101265825f,
                            x = 50.0f,
                            y = 86.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 56),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.028481012f,
                            x = 50.0f,
                            y = 97.5f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f4b53f"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 32.911392f,
                            scale = 0.25f,
                            x = 18.5f,
                            y = 86.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f6c543"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Oswald Bold.ttf",
                            fontSize = 52.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 92.40506f,
                            scale = 0.08219178f,
                            x = 80.0f,
                            y = 86.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Oswald Light.ttf",
                            fontSize = 43.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "Bold-Lower.titleData"
                ),
                CachedTitle(
                    id = 14,
                    name = "Simple-Blue-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 1.0f,
                            x = 50.0f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#5ac5fa"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.006329114f,
                            x = 50.0f,
                            y = 42.5f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.006329114f,
                            x = 50.0f,
                            y = 65.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 90.506325f,
                            scale = 0.16433567f,
                            x = 50.7f,
                            y = 53.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 100, edgeWeight = 6),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.WHITE, shadowTransparency = 100, shadowAngle = 309.0f, shadowWeight = 6, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Josefin Sans Bold.ttf",
                            fontSize = 85.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 98.101265f,
                            scale = 0.08064516f,
                            x = 49.2f,
                            y = 33.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Open Sans Light.ttf",
                            fontSize = 65.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Simple-Blue-Main.titleData"
                ),
                CachedTitle(
                    id = 15,
                    name = "Simple-Blue-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.12658228f,
                            x = 50.0f,
                            y = 82.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 100, edgeWeight = 24),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.11708861f,
                            x = 50.0f,
                            y = 82.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#5ac5fa"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 49),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 46.518986f,
                            scale = 0.15646258f,
                            x = 26.0f,
                            y = 78.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 100, edgeWeight = 6),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.WHITE, shadowTransparency = 100, shadowAngle = 309.0f, shadowWeight = 6, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Josefin Sans Bold.ttf",
                            fontSize = 53.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 25.949368f,
                            scale = 0.30487806f,
                            x = 15.8f,
                            y = 87.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(rightLeg = 92.0f)
                            ),
                            message = "Your Text Here",
                            fontName = "Open Sans Light.ttf",
                            fontSize = 41.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "Simple-Blue-Lower.titleData"
                ),
                CachedTitle(
                    id = 16,
                    name = "Typewriter-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 91.455696f,
                            scale = 0.4982699f,
                            x = 51.9f,
                            y = 84.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#fef7e8"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(13.2f)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 44.936707f,
                            scale = 0.12676056f,
                            x = 49.2f,
                            y = 53.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(13.4f)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Slab ExtraBold.ttf",
                            fontSize = 56.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 58.227848f,
                            scale = 0.097826086f,
                            x = 33.8f,
                            y = 75.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(13.4f)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Slab Regular.ttf",
                            fontSize = 41.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Typewriter-Main.titleData"
                ),
                CachedTitle(
                    id = 17,
                    name = "Typewriter-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 84.177216f,
                            scale = 0.19172932f,
                            x = 46.0f,
                            y = 92.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#fef7e8"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(-3.1f)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 50.63291f,
                            scale = 0.11875f,
                            x = 29.7f,
                            y = 82.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(-3.0f)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Slab ExtraBold.ttf",
                            fontSize = 53.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 34.810127f,
                            scale = 0.12727273f,
                            x = 24.4f,
                            y = 90.9f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(-3.1f)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Slab Regular.ttf",
                            fontSize = 41.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Typewriter-Lower.titleData"
                ),
                CachedTitle(
                    id = 18,
                    name = "Embossed-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 56.962025f,
                            scale = 0.41666666f,
                            x = 50.0f,
                            y = 46.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#fffde2"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 100, edgeWeight = 4),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 55.06329f,
                            scale = 0.40229884f,
                            x = 50.0f,
                            y = 46.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f2f0d7"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#af6c25"), edgeTransparency = 10, edgeWeight = 12),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.parseColor("#5b4526"), shadowTransparency = 64, shadowAngle = 315.0f, shadowWeight = 3, shadowOffset = 3)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 51.898735f,
                            scale = 0.2195122f,
                            x = 50.0f,
                            y = 39.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#8f7e42"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#47350c"), edgeTransparency = 68, edgeWeight = 3),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.parseColor("#302914"), shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 2, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Pinyon Script.ttf",
                            fontSize = 84.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 103.16455f,
                            scale = 0.055214725f,
                            x = 50.0f,
                            y = 54.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#7a7871"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#47350c"), edgeTransparency = 68, edgeWeight = 3),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 4, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Balthazar.ttf",
                            fontSize = 54.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Embossed-Main.titleData"
                ),
                CachedTitle(
                    id = 19,
                    name = "Embossed-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.088607594f,
                            x = 50.0f,
                            y = 89.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#fffde2"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 100, edgeWeight = 4),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 96.83544f,
                            scale = 0.07189543f,
                            x = 50.0f,
                            y = 88.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f2f0d7"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#af6c25"), edgeTransparency = 10, edgeWeight = 12),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.parseColor("#5b4526"), shadowTransparency = 64, shadowAngle = 315.0f, shadowWeight = 3, shadowOffset = 3)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 44.3038f,
                            scale = 0.2f,
                            x = 25.4f,
                            y = 84.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#8f7e42"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#47350c"), edgeTransparency = 68, edgeWeight = 3),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.parseColor("#302914"), shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 2, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Pinyon Script.ttf",
                            fontSize = 67.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Bottom,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 41.13924f,
                            scale = 0.13846155f,
                            x = 75.5f,
                            y = 86.5f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#7a7871"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#47350c"), edgeTransparency = 68, edgeWeight = 3),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 4, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Balthazar.ttf",
                            fontSize = 44.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Bottom,
                            textAlignment = HorizontalAlignment.Right
                        )
                    ),
                    isCustom = false,
                    fileName = "Embossed-Lower.titleData"
                ),
                CachedTitle(
                    id = 20,
                    name = "Shades-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 55.6962f,
                            scale = 0.17613636f,
                            x = 49.4f,
                            y = 48.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 38),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 47.784813f,
                            scale = 0.14569536f,
                            x = 49.7f,
                            y = 51.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 38),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 99.36709f,
                            scale = 0.10828026f,
                            x = 49.5f,
                            y = 36.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 60, edgeWeight = 5),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.WHITE, shadowTransparency = 54, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 37)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Medium.ttf",
                            fontSize = 75.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 47.468357f,
                            scale = 0.10666667f,
                            x = 49.6f,
                            y = 50.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 0, edgeWeight = 4),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.WHITE, shadowTransparency = 0, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 22)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Light.ttf",
                            fontSize = 42.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Shades-Main.titleData"
                ),
                CachedTitle(
                    id = 21,
                    name = "Shades-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.098101266f,
                            x = 50.0f,
                            y = 91.5f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 38),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.06962025f,
                            x = 50.0f,
                            y = 93.9f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 38),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 99.36709f,
                            scale = 0.10828026f,
                            x = 56.8f,
                            y = 80.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 60, edgeWeight = 5),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.WHITE, shadowTransparency = 54, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 37)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Medium.ttf",
                            fontSize = 63.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 47.468357f,
                            scale = 0.10666667f,
                            x = 31.1f,
                            y = 92.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 0, edgeWeight = 4),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.WHITE, shadowTransparency = 0, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 22)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Light.ttf",
                            fontSize = 42.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "Shades-Lower.titleData"
                ),
                CachedTitle(
                    id = 22,
                    name = "Shades-Left",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 38.291138f,
                            scale = 1.4049587f,
                            x = 18.0f,
                            y = 54.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 38),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 34.810127f,
                            scale = 1.3454546f,
                            x = 17.4f,
                            y = 59.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 38),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 35.44304f,
                            scale = 0.17857143f,
                            x = 16.9f,
                            y = 11.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 60, edgeWeight = 5),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.WHITE, shadowTransparency = 54, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 37)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Medium.ttf",
                            fontSize = 45.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 34.810127f,
                            scale = 0.14545454f,
                            x = 17.3f,
                            y = 21.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 0, edgeWeight = 4),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.WHITE, shadowTransparency = 0, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 22)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Light.ttf",
                            fontSize = 42.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Shades-Left.titleData"
                ),
                CachedTitle(
                    id = 23,
                    name = "Shades-Right",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 38.291138f,
                            scale = 1.3719008f,
                            x = 82.7f,
                            y = 56.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 38),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 34.810127f,
                            scale = 1.3454546f,
                            x = 82.9f,
                            y = 61.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 38),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 35.44304f,
                            scale = 0.17857143f,
                            x = 83.2f,
                            y = 14.5f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 60, edgeWeight = 5),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.WHITE, shadowTransparency = 54, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 37)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Medium.ttf",
                            fontSize = 45.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 34.810127f,
                            scale = 0.14545454f,
                            x = 82.8f,
                            y = 23.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 0, edgeWeight = 4),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.WHITE, shadowTransparency = 0, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 22)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Light.ttf",
                            fontSize = 42.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Shades-Right.titleData"
                ),
                CachedTitle(
                    id = 24,
                    name = "Star-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 1.0f,
                            x = 50.0f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.006329114f,
                            x = 50.0f,
                            y = 54.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 20.886076f,
                            scale = 1.0f,
                            x = 50.0f,
                            y = 30.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#4eadb1"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 100, edgeWeight = 12),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/TenPointStar.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.094936706f,
                            x = 50.0f,
                            y = 65.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 0, shadowAngle = 315.0f, shadowWeight = 20, shadowOffset = 14)
                            ),
                            message = "Your Text Here",
                            fontName = "Oswald ExtraLight.ttf",
                            fontSize = 66.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 75.94936f,
                            scale = 0.125f,
                            x = 50.0f,
                            y = 75.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 0, shadowAngle = 315.0f, shadowWeight = 20, shadowOffset = 14)
                            ),
                            message = "Your Text Here",
                            fontName = "Oswald Light.ttf",
                            fontSize = 43.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Star-Main.titleData"
                ),
                CachedTitle(
                    id = 25,
                    name = "Star-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.006329114f,
                            x = 50.0f,
                            y = 84.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 11.70886f,
                            scale = 1.0f,
                            x = 9.4f,
                            y = 84.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#4eadb1"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/TenPointStar.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 82.27848f,
                            scale = 0.06923077f,
                            x = 58.4f,
                            y = 79.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 0, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "EB Garamond Italic.ttf",
                            fontSize = 53.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 82.27848f,
                            scale = 0.07692308f,
                            x = 58.4f,
                            y = 90.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 0, shadowAngle = 315.0f, shadowWeight = 20, shadowOffset = 14),
                                scaleAttributes = ScaleAttributes(rightLeg = 80.0f)
                            ),
                            message = "Your Text Here",
                            fontName = "Oswald Light.ttf",
                            fontSize = 43.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "Star-Lower.titleData"
                ),
                CachedTitle(
                    id = 26,
                    name = "Info-Left",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 60.75949f,
                            scale = 0.125f,
                            x = 24.9f,
                            y = 75.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#992b15"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 60.75949f,
                            scale = 0.0125f,
                            x = 24.9f,
                            y = 82.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 5.379747f,
                            scale = 1.0f,
                            x = 51.3f,
                            y = 75.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 1.5822785f,
                            scale = 2.4f,
                            x = 51.3f,
                            y = 75.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Info.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 54.430378f,
                            scale = 0.1627907f,
                            x = 12.2f,
                            y = 75.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 17)
                            ),
                            message = "Your Text Here",
                            fontName = "PT Serif Regular.ttf",
                            fontSize = 53.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Right
                        )
                    ),
                    isCustom = false,
                    fileName = "Info-Left.titleData"
                ),
                CachedTitle(
                    id = 27,
                    name = "Info-Right",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 69.620255f,
                            scale = 0.10909091f,
                            x = 68.0f,
                            y = 75.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#992b15"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 69.620255f,
                            scale = 0.010909092f,
                            x = 68.0f,
                            y = 82.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 5.379747f,
                            scale = 1.0f,
                            x = 40.2f,
                            y = 75.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 1.5822785f,
                            scale = 2.4f,
                            x = 40.2f,
                            y = 75.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Info.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 54.430378f,
                            scale = 0.1627907f,
                            x = 71.8f,
                            y = 75.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 17)
                            ),
                            message = "Your Text Here",
                            fontName = "PT Serif Regular.ttf",
                            fontSize = 53.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "Info-Right.titleData"
                ),
                CachedTitle(
                    id = 28,
                    name = "B&W-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.07911392f,
                            x = 50.0f,
                            y = 53.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 40),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 60.75949f,
                            scale = 0.234375f,
                            x = 42.2f,
                            y = 46.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 100, edgeWeight = 5),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 49, shadowAngle = 332.8f, shadowWeight = 10, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Oswald Regular.ttf",
                            fontSize = 95.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 63.291138f,
                            scale = 0.22f,
                            x = 52.4f,
                            y = 56.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#7b7b7b"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 100, edgeWeight = 7),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Pinyon Script.ttf",
                            fontSize = 85.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Right
                        )
                    ),
                    isCustom = false,
                    fileName = "B&W-Main.titleData"
                ),
                CachedTitle(
                    id = 29,
                    name = "B&W-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.07911392f,
                            x = 50.0f,
                            y = 83.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 53),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 37.97468f,
                            scale = 0.21666667f,
                            x = 23.8f,
                            y = 78.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.BLACK, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 100, edgeWeight = 9),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 49, shadowAngle = 332.8f, shadowWeight = 10, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Oswald Regular.ttf",
                            fontSize = 54.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 41.772152f,
                            scale = 0.18181819f,
                            x = 25.5f,
                            y = 87.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#7e7e7e"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 100, edgeWeight = 7),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 77, shadowAngle = 315.0f, shadowWeight = 6, shadowOffset = 11)
                            ),
                            message = "Your Text Here",
                            fontName = "Pinyon Script.ttf",
                            fontSize = 55.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "B&W-Lower.titleData"
                ),
                CachedTitle(
                    id = 30,
                    name = "Holiday-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 27.215189f,
                            scale = 1.0f,
                            x = 28.0f,
                            y = 71.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#5d0e0a"), faceTransparency = 72),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#f4ba40"), edgeTransparency = 100, edgeWeight = 8),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(-45.0f)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Flower.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 64.55696f,
                            scale = 0.19607843f,
                            x = 57.7f,
                            y = 49.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#952513"), faceTransparency = 51),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#f7cc45"), edgeTransparency = 100, edgeWeight = 12),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 35.44304f,
                            scale = 1.0f,
                            x = 20.8f,
                            y = 47.9f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#5d0e0a"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#f4ba40"), edgeTransparency = 100, edgeWeight = 8),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(12.4f)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Flower.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 82.27848f,
                            scale = 0.14615385f,
                            x = 54.3f,
                            y = 47.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#4da09a"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#f4b940"), edgeTransparency = 100, edgeWeight = 2),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 17)
                            ),
                            message = "Your Text Here",
                            fontName = "Pinyon Script.ttf",
                            fontSize = 85.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Holiday-Main.titleData"
                ),
                CachedTitle(
                    id = 31,
                    name = "Holiday-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 22.78481f,
                            scale = 1.0f,
                            x = 9.7f,
                            y = 95.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#5d0e0a"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#f4ba40"), edgeTransparency = 100, edgeWeight = 8),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(-45.0f)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Flower.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.1329114f,
                            x = 50.0f,
                            y = 88.9f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#952513"), faceTransparency = 70),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#f7cc45"), edgeTransparency = 100, edgeWeight = 12),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 19.936708f,
                            scale = 1.0f,
                            x = 9.6f,
                            y = 78.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#5d0e0a"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#f4ba40"), edgeTransparency = 100, edgeWeight = 8),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(12.4f)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Flower.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 82.91139f,
                            scale = 0.14503817f,
                            x = 40.6f,
                            y = 82.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#4da09a"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#f4b940"), edgeTransparency = 100, edgeWeight = 5),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 17)
                            ),
                            message = "Your Text Here",
                            fontName = "Pinyon Script.ttf",
                            fontSize = 53.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 82.91139f,
                            scale = 0.14503817f,
                            x = 64.8f,
                            y = 94.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#f4b940"), edgeTransparency = 100, edgeWeight = 7),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 9, shadowOffset = 17)
                            ),
                            message = "Your Text Here",
                            fontName = "Roboto Italic.ttf",
                            fontSize = 43.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "Holiday-Lower.titleData"
                ),
                CachedTitle(
                    id = 32,
                    name = "Stop",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 39.873417f,
                            scale = 1.0f,
                            x = 50.0f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#dd382d"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 100, edgeWeight = 20),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 0, shadowAngle = 156.4f, shadowWeight = 20, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(0.0f)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Octagon.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 46.83544f,
                            scale = 0.21621622f,
                            x = 50.0f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 0, shadowAngle = 315.0f, shadowWeight = 20, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(rightLeg = 90.0f)
                            ),
                            message = "Your Text Here",
                            fontName = "Oswald Bold.ttf",
                            fontSize = 72.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Stop.titleData"
                ),
                CachedTitle(
                    id = 33,
                    name = "World",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 90.506325f,
                            scale = 0.08041958f,
                            x = 45.1f,
                            y = 83.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#2e369a"), faceTransparency = 52),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleImageLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 15.189873f,
                            scale = 1.0f,
                            x = 89.2f,
                            y = 82.3f,
                            style = TitleStyle(
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            image = TitleImage(name = "World", path = "image_world")
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 89.87341f,
                            scale = 0.08450704f,
                            x = 33.7f,
                            y = 83.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 100, edgeWeight = 3),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Lora Italic.ttf",
                            fontSize = 56.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Right
                        )
                    ),
                    isCustom = false,
                    fileName = "World.titleData"
                ),
                CachedTitle(
                    id = 34,
                    name = "Edited-in-LumaFusion",
                    titleLayers = listOf(
                        TitleLayer.TitleTextLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 26.58228f,
                            scale = 0.30952382f,
                            x = 26.2f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Edited in",
                            fontName = "Roboto Regular.ttf",
                            fontSize = 65.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleImageLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 9.49367f,
                            scale = 1.0f,
                            x = 46.2f,
                            y = 50.0f,
                            style = TitleStyle(
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            image = TitleImage(name = "LumaFusion", path = "image_lumafusion")
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 37.341774f,
                            scale = 0.22033899f,
                            x = 70.8f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "LumaFusion",
                            fontName = "Roboto Regular.ttf",
                            fontSize = 65.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "Edited-in-LumaFusion.titleData"
                ),
                CachedTitle(
                    id = 35,
                    name = "BigText-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 47.468357f,
                            scale = 0.46666667f,
                            x = 50.0f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#dacfb2"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 44.3038f,
                            scale = 0.51428574f,
                            x = 51.0f,
                            y = 49.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#dacfb2"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#1f1f1f"), edgeTransparency = 100, edgeWeight = 10),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 16, shadowOffset = 39),
                                scaleAttributes = ScaleAttributes(-10.2f)
                            ),
                            message = "TEXT",
                            fontName = "Montserrat ExtraBold.ttf",
                            fontSize = 153.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 38.607594f,
                            scale = 0.3852459f,
                            x = 49.3f,
                            y = 65.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#1f1f1f"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#dacfb2"), edgeTransparency = 100, edgeWeight = 17),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 22, shadowOffset = 48),
                                scaleAttributes = ScaleAttributes(-9.8f)
                            ),
                            message = "YOUR TEXT HERE",
                            fontName = "Montserrat ExtraBold.ttf",
                            fontSize = 44.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "BigText-Main.titleData"
                ),
                CachedTitle(
                    id = 36,
                    name = "BigText-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 0.00949367f,
                            x = 50.0f,
                            y = 84.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#dacfb2"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#dacfb2"), edgeTransparency = 0, edgeWeight = 20),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 21.518988f,
                            scale = 0.3970588f,
                            x = 72.5f,
                            y = 85.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#dacfb2"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 15.189873f,
                            scale = 0.45833334f,
                            x = 72.9f,
                            y = 85.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#dacfb2"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#1f1f1f"), edgeTransparency = 100, edgeWeight = 20),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 59, shadowAngle = 315.0f, shadowWeight = 13, shadowOffset = 16),
                                scaleAttributes = ScaleAttributes(-10.2f)
                            ),
                            message = "NAME",
                            fontName = "Montserrat ExtraBold.ttf",
                            fontSize = 49.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 12.658228f,
                            scale = 0.2f,
                            x = 72.2f,
                            y = 90.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#1f1f1f"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#dacfb2"), edgeTransparency = 100, edgeWeight = 27),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 10, shadowOffset = 13),
                                scaleAttributes = ScaleAttributes(-9.8f)
                            ),
                            message = "PROFESSION",
                            fontName = "Montserrat ExtraBold.ttf",
                            fontSize = 23.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "BigText-Lower.titleData"
                ),
                CachedTitle(
                    id = 37,
                    name = "BoldSlim-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 23.41772f,
                            scale = 0.027027028f,
                            x = 76.7f,
                            y = 86.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 0, edgeWeight = 12),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 65.18987f,
                            scale = 0.16019417f,
                            x = 43.0f,
                            y = 80.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 59, shadowAngle = 315.0f, shadowWeight = 20, shadowOffset = 21)
                            ),
                            message = "YOUR TEXT HERE",
                            fontName = "Montserrat ExtraBold.ttf",
                            fontSize = 70.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Right
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 17.088608f,
                            scale = 0.5925926f,
                            x = 82.0f,
                            y = 79.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 20, shadowOffset = 21)
                            ),
                            message = "TEXT",
                            fontName = "Montserrat Italic.ttf",
                            fontSize = 70.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "BoldSlim-Main.titleData"
                ),
                CachedTitle(
                    id = 38,
                    name = "BoldSlim-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleTextLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 24.050634f,
                            scale = 0.15789473f,
                            x = 19.0f,
                            y = 88.5f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 59, shadowAngle = 315.0f, shadowWeight = 20, shadowOffset = 21)
                            ),
                            message = "YOUR TEXT HERE",
                            fontName = "Montserrat ExtraBold.ttf",
                            fontSize = 30.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Right
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 6.329114f,
                            scale = 0.6f,
                            x = 27.1f,
                            y = 87.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 20, shadowOffset = 21)
                            ),
                            message = "TEXT",
                            fontName = "Montserrat Italic.ttf",
                            fontSize = 30.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 13.92405f,
                            scale = 0.022727273f,
                            x = 22.9f,
                            y = 91.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 0, edgeWeight = 12),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        )
                    ),
                    isCustom = false,
                    fileName = "BoldSlim-Lower.titleData"
                ),
                CachedTitle(
                    id = 39,
                    name = "CirclePink-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 15.189873f,
                            scale = 1.0f,
                            x = 35.8f,
                            y = 47.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 46.20253f,
                            scale = 0.19863014f,
                            x = 52.2f,
                            y = 49.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#be8180"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#be8180"), edgeTransparency = 100, edgeWeight = 5),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(rightLeg = 65.0f)
                            ),
                            message = "YOUR TEXT HERE",
                            fontName = "Mohave Bold.ttf",
                            fontSize = 86.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Top,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 25.316456f,
                            scale = 0.325f,
                            x = 71.9f,
                            y = 54.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "YOUR TEXT HERE",
                            fontName = "Oswald Light.ttf",
                            fontSize = 36.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "CirclePink-Main.titleData"
                ),
                CachedTitle(
                    id = 40,
                    name = "CirclePink-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleTextLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 8.86076f,
                            scale = 0.5714286f,
                            x = 83.0f,
                            y = 91.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#be8180"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.parseColor("#be8180"), edgeTransparency = 100, edgeWeight = 3),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(rightLeg = 65.0f)
                            ),
                            message = "NAME",
                            fontName = "Mohave Bold.ttf",
                            fontSize = 51.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Top,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 9.49367f,
                            scale = 0.3f,
                            x = 84.8f,
                            y = 95.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "PROFESSION",
                            fontName = "Oswald Light.ttf",
                            fontSize = 24.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "CirclePink-Lower.titleData"
                ),
                CachedTitle(
                    id = 41,
                    name = "CyanFit-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleTextLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 19.620253f,
                            scale = 0.41935483f,
                            x = 50.0f,
                            y = 40.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#9cd6cd"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(rightLeg = 65.0f)
                            ),
                            message = "Your Text Here",
                            fontName = "Gill Sans Bold-Italic.ttf",
                            fontSize = 25.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 15.822784f,
                            scale = 0.6f,
                            x = 50.0f,
                            y = 45.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "TEXT",
                            fontName = "Almarai Light.ttf",
                            fontSize = 55.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 25.316456f,
                            scale = 0.325f,
                            x = 50.0f,
                            y = 51.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#9cd6cd"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "text",
                            fontName = "Roboto Bold-Italic.ttf",
                            fontSize = 80.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "CyanFit-Main.titleData"
                ),
                CachedTitle(
                    id = 42,
                    name = "CyanFit-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleTextLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 10.126582f,
                            scale = 0.5f,
                            x = 65.9f,
                            y = 85.9f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#9cd6cd"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Name",
                            fontName = "Roboto Bold-Italic.ttf",
                            fontSize = 36.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 18.98734f,
                            scale = 0.26666668f,
                            x = 72.0f,
                            y = 90.9f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "PROFFESSION",
                            fontName = "Almarai Light.ttf",
                            fontSize = 36.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "CyanFit-Lower.titleData"
                ),
                CachedTitle(
                    id = 43,
                    name = "GrayTiles-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 93.67088f,
                            scale = 0.6013514f,
                            x = 96.5f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#1f1f1f"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 93.67088f,
                            scale = 0.6013514f,
                            x = 143.1f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 11),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 93.67088f,
                            scale = 0.6013514f,
                            x = 144.4f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 11),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 93.67088f,
                            scale = 0.6013514f,
                            x = 145.6f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 19),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 81.01266f,
                            scale = 0.4609375f,
                            x = 19.9f,
                            y = 50.5f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#393939"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 100, shadowAngle = 307.1f, shadowWeight = 18, shadowOffset = 49)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 5,
                            blockTransparency = 100,
                            width = 39.240505f,
                            scale = 0.5f,
                            x = 20.3f,
                            y = 68.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 5),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "TEXT",
                            fontName = "Oswald Regular.ttf",
                            fontSize = 216.0f,
                            lineSpacing = 59,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 6,
                            blockTransparency = 100,
                            width = 39.240505f,
                            scale = 0.5f,
                            x = 40.0f,
                            y = 36.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 5),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "TEXT",
                            fontName = "Oswald Regular.ttf",
                            fontSize = 216.0f,
                            lineSpacing = 59,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Right
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 7,
                            blockTransparency = 100,
                            width = 54.430378f,
                            scale = 0.13953489f,
                            x = 38.0f,
                            y = 61.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "YOUR TEXT HERE",
                            fontName = "Oswald Regular.ttf",
                            fontSize = 85.0f,
                            lineSpacing = 63,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 8,
                            blockTransparency = 100,
                            width = 15.822784f,
                            scale = 0.52f,
                            x = 18.4f,
                            y = 73.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "TEXT",
                            fontName = "Oswald Regular.ttf",
                            fontSize = 85.0f,
                            lineSpacing = 63,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "GrayTiles-Main.titleData"
                ),
                CachedTitle(
                    id = 44,
                    name = "GrayTiles-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 93.67088f,
                            scale = 0.20945945f,
                            x = 96.5f,
                            y = 98.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#1f1f1f"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 81.01266f,
                            scale = 0.125f,
                            x = 19.2f,
                            y = 88.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#393939"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 100, shadowAngle = 307.1f, shadowWeight = 18, shadowOffset = 49)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 15.189873f,
                            scale = 0.5f,
                            x = 9.5f,
                            y = 86.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 5),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "NAME",
                            fontName = "Oswald Regular.ttf",
                            fontSize = 50.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 6.962025f,
                            scale = 0.36363637f,
                            x = 15.5f,
                            y = 88.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "NAME",
                            fontName = "Oswald Regular.ttf",
                            fontSize = 33.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 13.92405f,
                            scale = 0.18181819f,
                            x = 19.0f,
                            y = 93.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "PROFESSION",
                            fontName = "Open Sans Condensed Light-Italic.ttf",
                            fontSize = 33.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        )
                    ),
                    isCustom = false,
                    fileName = "GrayTiles-Lower.titleData"
                ),
                CachedTitle(
                    id = 45,
                    name = "LoveLetter-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 50.0f,
                            scale = 0.15822785f,
                            x = 50.0f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 50.0f,
                            scale = 0.15822785f,
                            x = 50.5f,
                            y = 51.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f09795"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 100, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 49.36709f,
                            scale = 0.21794872f,
                            x = 49.9f,
                            y = 49.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "your text here",
                            fontName = "Judson Bold.ttf",
                            fontSize = 84.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 18.354431f,
                            scale = 0.2413793f,
                            x = 57.8f,
                            y = 60.5f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "your text here",
                            fontName = "Judson Italic.ttf",
                            fontSize = 38.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "LoveLetter-Main.titleData"
                ),
                CachedTitle(
                    id = 46,
                    name = "LoveLetter-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 53.16456f,
                            scale = 0.14880952f,
                            x = 20.3f,
                            y = 83.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 50.0f,
                            scale = 0.15822785f,
                            x = 22.7f,
                            y = 84.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f09795"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 100, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 49.36709f,
                            scale = 0.21794872f,
                            x = 29.1f,
                            y = 84.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "name",
                            fontName = "Judson Bold.ttf",
                            fontSize = 105.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 18.354431f,
                            scale = 0.2413793f,
                            x = 34.0f,
                            y = 93.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "profession",
                            fontName = "Judson Italic.ttf",
                            fontSize = 45.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "LoveLetter-Lower.titleData"
                ),
                CachedTitle(
                    id = 47,
                    name = "MinimalWash-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 100.0f,
                            scale = 1.0f,
                            x = 50.0f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#767699"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 19.620253f,
                            scale = 1.0f,
                            x = 61.7f,
                            y = 25.5f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f8dbb9"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 19.620253f,
                            scale = 1.0f,
                            x = 49.6f,
                            y = 29.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#767699"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 19.620253f,
                            scale = 1.0f,
                            x = 43.5f,
                            y = 61.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#aeb7bd"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 19.620253f,
                            scale = 1.0f,
                            x = 59.1f,
                            y = 56.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#767699"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 5,
                            blockTransparency = 100,
                            width = 19.620253f,
                            scale = 1.0f,
                            x = 42.9f,
                            y = 44.4f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f8dbb9"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 20, shadowOffset = 46)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 6,
                            blockTransparency = 100,
                            width = 19.620253f,
                            scale = 1.0f,
                            x = 58.4f,
                            y = 42.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#aeb7bd"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 7,
                            blockTransparency = 100,
                            width = 34.177216f,
                            scale = 0.2037037f,
                            x = 50.0f,
                            y = 48.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#767699"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "your text here",
                            fontName = "Josefin Sans Medium.ttf",
                            fontSize = 53.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 8,
                            blockTransparency = 100,
                            width = 19.620253f,
                            scale = 0.61290324f,
                            x = 51.3f,
                            y = 69.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f8dbba"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "TEXT",
                            fontName = "Josefin Sans Medium.ttf",
                            fontSize = 85.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "MinimalWash-Main.titleData"
                ),
                CachedTitle(
                    id = 48,
                    name = "MinimalWash-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 39.873417f,
                            scale = 0.44444445f,
                            x = 18.8f,
                            y = 96.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#767699"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 36.708862f,
                            scale = 0.87931037f,
                            x = 14.5f,
                            y = 109.9f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f8dbb9"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 20.253164f,
                            scale = 0.9375f,
                            x = 20.7f,
                            y = 98.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#767699"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 20.253164f,
                            scale = 0.9375f,
                            x = 28.9f,
                            y = 106.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#aeb7bd"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Oval.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 4,
                            blockTransparency = 100,
                            width = 23.41772f,
                            scale = 0.5135135f,
                            x = 11.4f,
                            y = 86.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#aeb7bd"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "name",
                            fontName = "Josefin Sans Medium.ttf",
                            fontSize = 87.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 5,
                            blockTransparency = 100,
                            width = 15.189873f,
                            scale = 0.20833333f,
                            x = 29.0f,
                            y = 97.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#767699"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "PROFESSION",
                            fontName = "Josefin Sans Medium.ttf",
                            fontSize = 27.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "MinimalWash-Lower.titleData"
                ),
                CachedTitle(
                    id = 49,
                    name = "RedStacked-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleTextLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 13.29114f,
                            scale = 0.8095238f,
                            x = 50.2f,
                            y = 34.1f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "text",
                            fontName = "Montserrat Regular.ttf",
                            fontSize = 73.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 30.379745f,
                            scale = 0.40625f,
                            x = 50.0f,
                            y = 50.5f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#ea3323"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 32.27848f,
                            scale = 0.7058824f,
                            x = 49.9f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#1f1f1f"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "text",
                            fontName = "Montserrat Bold.ttf",
                            fontSize = 151.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 32.27848f,
                            scale = 0.1764706f,
                            x = 49.8f,
                            y = 65.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "YOUR TEXT HERE",
                            fontName = "Montserrat Regular.ttf",
                            fontSize = 41.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "RedStacked-Main.titleData"
                ),
                CachedTitle(
                    id = 50,
                    name = "RedStacked-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 20.886076f,
                            scale = 0.3030303f,
                            x = 15.3f,
                            y = 72.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#ea3323"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 21.518988f,
                            scale = 0.5588235f,
                            x = 15.7f,
                            y = 71.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#1f1f1f"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "name",
                            fontName = "Montserrat Bold.ttf",
                            fontSize = 80.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 24.050634f,
                            scale = 0.23684211f,
                            x = 15.4f,
                            y = 80.9f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "PROFESSION",
                            fontName = "Montserrat Regular.ttf",
                            fontSize = 37.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "RedStacked-Lower.titleData"
                ),
                CachedTitle(
                    id = 51,
                    name = "SimplySimple-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleTextLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 88.6076f,
                            scale = 0.16071428f,
                            x = 50.0f,
                            y = 50.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Your Text Here",
                            fontName = "Lora Bold.ttf",
                            fontSize = 114.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 25.316456f,
                            scale = 0.175f,
                            x = 72.4f,
                            y = 59.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "your text here",
                            fontName = "Lora Bold-Italic.ttf",
                            fontSize = 41.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 19.936708f,
                            scale = 0.031746034f,
                            x = 50.0f,
                            y = 58.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 0, edgeWeight = 12),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        )
                    ),
                    isCustom = false,
                    fileName = "SimplySimple-Main.titleData"
                ),
                CachedTitle(
                    id = 52,
                    name = "SimplySimple-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleTextLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 13.29114f,
                            scale = 0.42857143f,
                            x = 17.2f,
                            y = 85.3f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "Name",
                            fontName = "Lora Bold.ttf",
                            fontSize = 47.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 18.98734f,
                            scale = 0.28333333f,
                            x = 32.3f,
                            y = 89.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "profession",
                            fontName = "Lora Bold-Italic.ttf",
                            fontSize = 41.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Left
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 12.025317f,
                            scale = 0.05263158f,
                            x = 17.1f,
                            y = 89.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 0, edgeWeight = 12),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        )
                    ),
                    isCustom = false,
                    fileName = "SimplySimple-Lower.titleData"
                ),
                CachedTitle(
                    id = 53,
                    name = "TriangleYellow-Main",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 39.240505f,
                            scale = 0.88709676f,
                            x = 50.1f,
                            y = 54.7f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#1f1f1f"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(-180.0f)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Triangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 34.177216f,
                            scale = 0.14814815f,
                            x = 49.9f,
                            y = 50.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f3c543"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "YOUR TEXT HERE",
                            fontName = "Josefin Sans Bold.ttf",
                            fontSize = 39.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 14.240506f,
                            scale = 0.022222223f,
                            x = 50.0f,
                            y = 46.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 0, edgeWeight = 12),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 3,
                            blockTransparency = 100,
                            width = 34.810127f,
                            scale = 0.5272727f,
                            x = 49.7f,
                            y = 64.0f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f3c543"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "TEXT",
                            fontName = "Josefin Sans Bold.ttf",
                            fontSize = 138.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        )
                    ),
                    isCustom = false,
                    fileName = "TriangleYellow-Main.titleData"
                ),
                CachedTitle(
                    id = 54,
                    name = "TriangleYellow-Lower",
                    titleLayers = listOf(
                        TitleLayer.TitleShapeLayer(
                            trackID = 0,
                            blockTransparency = 100,
                            width = 6.962025f,
                            scale = 0.8181818f,
                            x = 44.4f,
                            y = 89.2f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#1f1f1f"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0),
                                scaleAttributes = ScaleAttributes(-180.0f)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Triangle.titleShape"))
                        ),
                        TitleLayer.TitleTextLayer(
                            trackID = 1,
                            blockTransparency = 100,
                            width = 15.189873f,
                            scale = 0.16666667f,
                            x = 52.4f,
                            y = 88.6f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.parseColor("#f3c543"), faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.BLACK, edgeTransparency = 0, edgeWeight = 0),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            message = "YOUR TEXT HERE",
                            fontName = "Josefin Sans Bold.ttf",
                            fontSize = 21.0f,
                            lineSpacing = 100,
                            verticalAlignment = VerticalAlignment.Middle,
                            textAlignment = HorizontalAlignment.Centered
                        ),
                        TitleLayer.TitleShapeLayer(
                            trackID = 2,
                            blockTransparency = 100,
                            width = 6.329114f,
                            scale = 0.030000001f,
                            x = 51.9f,
                            y = 90.8f,
                            style = TitleStyle(
                                faceAttributes = FaceAttributes(faceColor = Color.WHITE, faceTransparency = 100),
                                edgeAttributes = EdgeAttributes(edgeColor = Color.WHITE, edgeTransparency = 0, edgeWeight = 12),
                                shadowAttributes = ShadowAttributes(shadowColor = Color.BLACK, shadowTransparency = 50, shadowAngle = 315.0f, shadowWeight = 0, shadowOffset = 0)
                            ),
                            shape = TitleShape(shapePath = getShapePath("shapes/Rectangle.titleShape"))
                        )
                    ),
                    isCustom = false,
                    fileName = "TriangleYellow-Lower.titleData"
                )
            )
        }
    }
}
