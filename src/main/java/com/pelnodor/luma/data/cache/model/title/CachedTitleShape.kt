/*
 * Defines the Room table of title shapes and a built-in list that describes twenty-six shapes by
 * id, name and asset path. The entity stores a ShapePath in its path column, but the default list
 * holds only ShapeStructure values. Seeding the table therefore means producing a ShapePath for
 * each asset path before a CachedTitleShape can be built.
 */
package com.pelnodor.luma.data.cache.model.title

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelnodor.luma.domain.entity.title.ShapePath

/**
 * One stored shape. Leaving id at 0 lets Room generate a key on insert, and name falls back to an
 * empty string, but shapePath has no default and must always be supplied.
 */
@Entity(tableName = CachedTitleShape.TABLE_NAME)
data class CachedTitleShape(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = KEY_ID)
    val id: Int = 0,
    @ColumnInfo(name = KEY_NAME)
    val name: String = "",
    @ColumnInfo(name = KEY_PATH)
    val shapePath: ShapePath
) {
    /**
     * These constants feed the column annotations, so changing one changes the schema that Room
     * validates against the database.
     */
    companion object {
        const val TABLE_NAME = "title_shapes"
        const val KEY_ID = "id"
        const val KEY_NAME = "name"
        /**
         * Column name for the shapePath property, so the field name and the column name differ.
         * Query text must use this constant's value, not the property name.
         */
        const val KEY_PATH = "path"

        /**
         * Creates a fresh list on each call, with ids 1 to 26 in order. Each asset path is the
         * entry's name under the shapes folder with a .titleShape suffix. For example, id 4, named
         * Arrow3-Reversed, points to shapes/Arrow3-Reversed.titleShape, and new entries follow the
         * same pattern.
         */
        fun getDefaultStructure() = listOf(
            ShapeStructure(
                id = 1,
                name = "Arrow1",
                assetPath = "shapes/Arrow1.titleShape"
            ),
            ShapeStructure(
                id = 2,
                name = "Arrow2",
                assetPath = "shapes/Arrow2.titleShape"
            ),
            ShapeStructure(
                id = 3,
                name = "Arrow3",
                assetPath = "shapes/Arrow3.titleShape"
            ),
            ShapeStructure(
                id = 4,
                name = "Arrow3-Reversed",
                assetPath = "shapes/Arrow3-Reversed.titleShape"
            ),
            ShapeStructure(
                id = 5,
                name = "Chat1",
                assetPath = "shapes/Chat1.titleShape"
            ),
            ShapeStructure(
                id = 6,
                name = "Chat1-Reversed",
                assetPath = "shapes/Chat1-Reversed.titleShape"
            ),
            ShapeStructure(
                id = 7,
                name = "Chat2",
                assetPath = "shapes/Chat2.titleShape"
            ),
            ShapeStructure(
                id = 8,
                name = "Chat2-Reversed",
                assetPath = "shapes/Chat2-Reversed.titleShape"
            ),
            ShapeStructure(
                id = 9,
                name = "Chat3",
                assetPath = "shapes/Chat3.titleShape"
            ),
            ShapeStructure(
                id = 10,
                name = "Chat3-Reversed",
                assetPath = "shapes/Chat3-Reversed.titleShape"
            ),
            ShapeStructure(
                id = 11,
                name = "Copyright",
                assetPath = "shapes/Copyright.titleShape"
            ),
            ShapeStructure(
                id = 12,
                name = "Diamond",
                assetPath = "shapes/Diamond.titleShape"
            ),
            ShapeStructure(
                id = 13,
                name = "Flower",
                assetPath = "shapes/Flower.titleShape"
            ),
            ShapeStructure(
                id = 14,
                name = "Info",
                assetPath = "shapes/Info.titleShape"
            ),
            ShapeStructure(
                id = 15,
                name = "Leaf",
                assetPath = "shapes/Leaf.titleShape"
            ),
            ShapeStructure(
                id = 16,
                name = "Line-1Pixel",
                assetPath = "shapes/Line-1Pixel.titleShape"
            ),
            ShapeStructure(
                id = 17,
                name = "Line-3Pixel",
                assetPath = "shapes/Line-3Pixel.titleShape"
            ),
            ShapeStructure(
                id = 18,
                name = "Octagon",
                assetPath = "shapes/Octagon.titleShape"
            ),
            ShapeStructure(
                id = 19,
                name = "Oval",
                assetPath = "shapes/Oval.titleShape"
            ),
            ShapeStructure(
                id = 20,
                name = "Pentagon",
                assetPath = "shapes/Pentagon.titleShape"
            ),
            ShapeStructure(
                id = 21,
                name = "Rectangle",
                assetPath = "shapes/Rectangle.titleShape"
            ),
            ShapeStructure(
                id = 22,
                name = "Rounded-Rectangle",
                assetPath = "shapes/Rounded-Rectangle.titleShape"
            ),
            ShapeStructure(
                id = 23,
                name = "Registered",
                assetPath = "shapes/Registered.titleShape"
            ),
            ShapeStructure(
                id = 24,
                name = "Star",
                assetPath = "shapes/Star.titleShape"
            ),
            ShapeStructure(
                id = 25,
                name = "TenPointStar",
                assetPath = "shapes/TenPointStar.titleShape"
            ),
            ShapeStructure(
                id = 26,
                name = "Triangle",
                assetPath = "shapes/Triangle.titleShape"
            )
        )

        data class ShapeStructure(
            val id: Int,
            val name: String,
            val assetPath: String
        )
    }
}
