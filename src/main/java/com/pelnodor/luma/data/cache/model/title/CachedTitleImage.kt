/*
 * Defines the Room table of title images and a fixed set of built-in rows for it. The companion's
 * constants supply the table and column names to the annotations. getDefaultStructure yields
 * twenty non-custom rows with ids 1 to 20 that callers can insert as seed data.
 */
package com.pelnodor.luma.data.cache.model.title

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row is one image: a display name, a path string, and a flag that separates user-added
 * images from built-in ones.
 */
@Entity(tableName = CachedTitleImage.TABLE_NAME)
data class CachedTitleImage(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = KEY_ID)
    val id: Int = 0,
    @ColumnInfo(name = KEY_NAME)
    val name: String,
    @ColumnInfo(name = KEY_PATH)
    val path: String,
    @ColumnInfo(name = KEY_CUSTOM)
    val isCustom: Boolean = false,
) {
    /**
     * Table and column names are kept here so the annotations and any query text use one spelling.
     * Changing a value changes the database schema that Room checks when it opens the database.
     */
    companion object {
        const val TABLE_NAME = "title_images"
        const val KEY_ID = "id"
        const val KEY_NAME = "name"
        /**
         * Column for isCustom. SQLite has no boolean type, so Room writes it as the integer 0 or
         * 1.
         */
        const val KEY_CUSTOM = "custom"
        const val KEY_PATH = "path"

        /**
         * Builds a new list on each call, and every entry has isCustom false. The ids are set
         * explicitly instead of left at 0, so Room keeps them on insert rather than generating new
         * ones. Because the key is autoGenerate, a later image inserted with id 0 after these rows
         * are stored gets an id above 20.
         */
        fun getDefaultStructure() = listOf(
            CachedTitleImage(
                id = 1,
                name = "Sun",
                path = "image_sun",
                isCustom = false
            ),
            CachedTitleImage(
                id = 2,
                name = "Cloudiness",
                path = "image_cloudiness",
                isCustom = false
            ),
            CachedTitleImage(
                id = 3,
                name = "Rain",
                path = "image_rain",
                isCustom = false
            ),
            CachedTitleImage(
                id = 4,
                name = "Snow",
                path = "image_snow",
                isCustom = false
            ),
            CachedTitleImage(
                id = 5,
                name = "Snowflake 1",
                path = "image_snowflake_1",
                isCustom = false
            ),
            CachedTitleImage(
                id = 6,
                name = "Snowflake 2",
                path = "image_snowflake_2",
                isCustom = false
            ),
            CachedTitleImage(
                id = 7,
                name = "Snowflake 3",
                path = "image_snowflake_3",
                isCustom = false
            ),
            CachedTitleImage(
                id = 8,
                name = "Footbal Socker",
                path = "image_football_soccer",
                isCustom = false
            ),
            CachedTitleImage(
                id = 9,
                name = "Footbal",
                path = "image_football",
                isCustom = false
            ),
            CachedTitleImage(
                id = 10,
                name = "Baseball",
                path = "image_baseball",
                isCustom = false
            ),
            CachedTitleImage(
                id = 11,
                name = "Hockey",
                path = "image_hockey",
                isCustom = false
            ),
            CachedTitleImage(
                id = 12,
                name = "Cricket",
                path = "image_cricket",
                isCustom = false
            ),
            CachedTitleImage(
                id = 13,
                name = "Pencil",
                path = "image_pencil",
                isCustom = false
            ),
            CachedTitleImage(
                id = 14,
                name = "Magnifyer",
                path = "image_magnifyer",
                isCustom = false
            ),
            CachedTitleImage(
                id = 15,
                name = "Banner",
                path = "image_banner",
                isCustom = false
            ),
            CachedTitleImage(
                id = 16,
                name = "Present",
                path = "image_present",
                isCustom = false
            ),
            CachedTitleImage(
                id = 17,
                name = "Skyline",
                path = "image_skyline",
                isCustom = false
            ),
            CachedTitleImage(
                id = 18,
                name = "New",
                path = "image_new",
                isCustom = false
            ),
            CachedTitleImage(
                id = 19,
                name = "News",
                path = "image_news",
                isCustom = false
            ),
            CachedTitleImage(
                id = 20,
                name = "World",
                path = "image_world",
                isCustom = false
            ),
        )
    }
}
