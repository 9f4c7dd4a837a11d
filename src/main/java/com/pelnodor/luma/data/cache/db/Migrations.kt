/*
 * Defines the chain of Room schema migrations that upgrade the local cache database one version at
 * a time, from 1 up to 18. Each value is a Migration, typed through the alias AssetBounds. Its
 * lambda receives the SupportSQLiteDatabase, aliased AssetStreamBounds, and issues raw SQL through
 * execSQL. Room applies the steps in version order, so each step can rely on the tables and
 * columns that earlier steps left behind. Many steps add defaulted columns, tables or indexes,
 * 12→13 rebuilds cached_media_asset by copying it, and some steps empty or recreate tables,
 * discarding their rows.
 */
package com.pelnodor.luma.data.cache.db

import com.google.gson.internal.r_2
import androidx.room.migration.Migration
import androidx.room.migration.Migration as AssetBounds
import androidx.sqlite.db.SupportSQLiteDatabase as AssetStreamBounds

/**
 * Holds one Migration per consecutive version pair. A step runs only if it is passed to Room's
 * database builder, and Room picks it when the stored version equals its startVersion. Room runs
 * the statements inside a transaction, so a failing statement leaves the database at the old
 * version.
 */
object Migrations {

    /** Migrate from: v1 -> v2
     */
    val MIGRATION_1_2: AssetBounds = Migration(1, 2) { database ->

        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'color_transfer' INTEGER NOT NULL DEFAULT 0")
        // Each integer column is added as NOT NULL DEFAULT 0 because SQLite refuses to add a NOT
        // NULL column without a non-null default. Every asset row that existed at v1 therefore
        // gets 0 in all five of these columns.
        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'orig_color_standard' INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'orig_color_tarnsfer' INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'toggled_color_standard' INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'toggled_color_transfer' INTEGER NOT NULL DEFAULT 0")
        // Both key frame interval columns are nullable with DEFAULT NULL, so code reading them
        // sees null for every asset cached before v2.
        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'orig_key_frame_interval' FLOAT DEFAULT NULL")
        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'toggled_key_frame_interval' FLOAT DEFAULT NULL")

        // Removes every row from media_library but keeps its schema, so the table is empty right
        // after the upgrade to v2.
        database.execSQL("DELETE FROM media_library")
    }

    /**
     * Room needs a migration for every version step it crosses. This no-op lets a v2 database
     * reach v3 with tables and data unchanged, after which Room still checks the schema against
     * the entities.
     */
    val MIGRATION_2_3: AssetBounds = Migration(startVersion = 2, endVersion = 3) { database ->
        // No schema changes
    }

    // Create indexes
    val MIGRATION_3_4: AssetBounds = Migration(
        startVersion = 3, endVersion = 4,
    ) { database: AssetStreamBounds ->
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_luma_track_owner_project_id` ON `cached_luma_track` (`owner_project_id`)")
        // These index names follow Room's index_<table>_<column> pattern, which Room's schema
        // check compares against. IF NOT EXISTS makes each statement do nothing when the index is
        // already present.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_media_asset_owner_luma_track_id` ON `cached_media_asset` (`owner_luma_track_id`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_media_asset_effect_owner_media_asset_id` ON `cached_media_asset_effect` (`owner_media_asset_id`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_oscillogram_asset_id` ON `audio_oscillogram` (`asset_id`)")
    }

    val MIGRATION_4_5: AssetBounds = Migration(
        startVersion = 4, endVersion = 5,
    ) { database: AssetStreamBounds ->
        database.execSQL("CREATE TABLE IF NOT EXISTS `layout_scheme_size_table` (`id` INTEGER NOT NULL, `fractionX` REAL NOT NULL, `fractionY` REAL NOT NULL, PRIMARY KEY(`id`))")

    }


    /**
     * markerList is added as nullable TEXT, so cached_valsara rows from v5 hold NULL. The step
     * then creates two marker tables that are each deleted together with their owner row.
     */
    val MIGRATION_5_6: AssetBounds = Migration(
        startVersion = 5, endVersion = 6,
    ) { database: AssetStreamBounds ->
        database.execSQL("ALTER TABLE 'cached_valsara' ADD COLUMN `markerList` TEXT DEFAULT NULL")

        //Marker
        database.execSQL("CREATE TABLE IF NOT EXISTS `cached_marker` (`marker_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_project_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `colorTag` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`owner_project_id`) REFERENCES `luma_project`(`project_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

        // Indexes the foreign key column so that lookups by project, and the cascade delete fired
        // when a luma_project row is removed, can find the markers through the index.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_marker_owner_project_id` ON `cached_marker` (`owner_project_id`)")

        // asset marker
        database.execSQL("CREATE TABLE IF NOT EXISTS `cached_asset_marker` (`asset_marker_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_media_asset_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `colorTag` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`owner_media_asset_id`) REFERENCES `cached_media_asset`(`media_asset_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Same pattern for asset markers: deleting a cached_media_asset row deletes its
        // cached_asset_marker rows, which are found through this index.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_asset_marker_owner_media_asset_id` ON `cached_asset_marker` (`owner_media_asset_id`)")
    }

    /**
     * is_exist_file defaults to 1, unlike the flag columns added with 0, so every asset cached
     * before v7 starts with this flag set.
     */
    val MIGRATION_6_7: AssetBounds = Migration(
        startVersion = 6, endVersion = 7,
    ) { database: AssetStreamBounds ->
        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'is_exist_file' INTEGER NOT NULL DEFAULT 1")
    }

    val MIGRATION_7_8: AssetBounds = Migration(
        startVersion = 7, endVersion = 8,
    ) { database: AssetStreamBounds ->
        // No schema changes
    }

    val MIGRATION_8_9: AssetBounds = Migration(
        startVersion = 8, endVersion = 9,
    ) { database: AssetStreamBounds ->
        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'is_need_exoplayer_audio_extractor' INTEGER NOT NULL DEFAULT 0")
        // Both extractor flags start at 0 for existing assets. The 12→13 rebuild does not copy
        // these two columns into the new table, so they no longer exist from v13 on.
        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'is_need_exoplayer_video_extractor' INTEGER NOT NULL DEFAULT 0")
    }

    /**
     * Another no-op step that only advances the version from 9 to 10.
     */
    val MIGRATION_9_10: AssetBounds = Migration(
        startVersion = 9, endVersion = 10,
    ) { database: AssetStreamBounds ->
        // No schema changes
    }

    /**
     * pcm_encoding starts at 0 for existing assets, and the 12→13 rebuild carries it over into the
     * new table.
     */
    val MIGRATION_10_11: AssetBounds = Migration(
        startVersion = 10, endVersion = 11,
    ) { database: AssetStreamBounds ->
        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'pcm_encoding' INTEGER NOT NULL DEFAULT 0")
    }

    val MIGRATION_11_12: AssetBounds = Migration(
        startVersion = 11, endVersion = 12,
    ) { database: AssetStreamBounds ->

        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'toggled_audio_codec' TEXT NOT NULL DEFAULT ''")
        // Existing assets get the declared defaults in both toggled columns. The 12→13 rebuild
        // keeps both as NOT NULL columns and copies their values.
        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'toggled_channel_count' INTEGER NOT NULL DEFAULT 0")

        //AudioTrackItem Table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `audio_track_item` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`asset_id` INTEGER NOT NULL, " +
                "`track_index` INTEGER NOT NULL, " +
                "`audio_codec` TEXT NOT NULL, " +
                "`channel_count` INTEGER NOT NULL, " +
                "`sample_rate` INTEGER NOT NULL, " +
                "`language` TEXT NOT NULL, " +
                "FOREIGN KEY(`asset_id`) REFERENCES `cached_media_asset`(`media_asset_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // Indexes asset_id so that fetching an asset's tracks, and the cascade delete, need not
        // scan the whole table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_track_item_asset_id` ON `audio_track_item` (`asset_id`)")
    }


    /**
     * ALTER TABLE as used in this file only adds columns, so changing the column set is done by a
     * rebuild. The steps are: create a copy table, fill it from the old table, drop the old table,
     * then rename the copy. The order matters, because dropping the old table before the copy is
     * filled would lose every asset row.
     */
    val MIGRATION_12_13: AssetBounds = Migration(
        startVersion = 12,
        endVersion = 13
    ) { database: AssetStreamBounds ->

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `copy_cached_media_asset` (`media_asset_id` INTEGER NOT NULL, `asset_type` INTEGER NOT NULL, `owner_luma_track_id` INTEGER NOT NULL, `color_tag` TEXT NOT NULL, `notes` TEXT NOT NULL, `name` TEXT NOT NULL, `scale` REAL NOT NULL, `duration` INTEGER NOT NULL, `orig_duration` INTEGER NOT NULL, `start_position` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `trim_position` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `can_linked` INTEGER NOT NULL, `link_to_asset_id` INTEGER, `link_to_frame_position` INTEGER NOT NULL, `has_audio` INTEGER NOT NULL, `project_frame_rate` REAL, `asset_id` TEXT, `video_bitrate` INTEGER NOT NULL, `video_rotation` REAL NOT NULL, `audio_bitrate` INTEGER NOT NULL, `audio_sample_rate` INTEGER NOT NULL, `channelCount` INTEGER NOT NULL, `pcm_encoding` INTEGER NOT NULL, `audio_extractor_type` TEXT NOT NULL  DEFAULT 'Native', `video_extractor_type` TEXT NOT NULL  DEFAULT 'Native', `asset_height` INTEGER NOT NULL, `asset_width` INTEGER NOT NULL, `src` TEXT NOT NULL, `creation_date_time` INTEGER NOT NULL, `file_path` TEXT NOT NULL, `is_reserved_toggle_state` INTEGER NOT NULL, `toggled_src` TEXT NOT NULL, `toggled_file_path` TEXT NOT NULL, `toggled_asset_height` INTEGER NOT NULL, `toggled_asset_width` INTEGER NOT NULL, `toggled_video_rotation` REAL NOT NULL, `toggled_color_standard` INTEGER NOT NULL, `toggled_color_transfer` INTEGER NOT NULL, `toggled_key_frame_interval` REAL, `toggled_audio_codec` TEXT NOT NULL, `toggled_channel_count` INTEGER NOT NULL, `ratio` REAL NOT NULL, `frame_rate` REAL NOT NULL, `key_frame_interval` REAL, `orig_resolution_src` TEXT NOT NULL, `orig_resolution_file_path` TEXT NOT NULL, `orig_resolution_width` INTEGER NOT NULL, `orig_resolution_height` INTEGER NOT NULL, `orig_video_rotation` REAL NOT NULL, `orig_color_standard` INTEGER NOT NULL, `orig_color_tarnsfer` INTEGER NOT NULL, `orig_key_frame_interval` REAL, `is_proxy_required` INTEGER NOT NULL, `is_unsupported_video` INTEGER NOT NULL, `video_codec` TEXT NOT NULL, `audio_codec` TEXT NOT NULL, `color_standard` INTEGER NOT NULL, `color_transfer` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `title_model` TEXT, `transition_effect_id` INTEGER, `remote_video_file` TEXT, `remote_auido_file` TEXT, `device_file` TEXT, `is_exist_file` INTEGER NOT NULL, `clip_a_attrs_clip_id` INTEGER, `clip_a_attrs_duration` INTEGER, `clip_b_attrs_clip_id` INTEGER, `clip_b_attrs_duration` INTEGER, PRIMARY KEY(`media_asset_id`), FOREIGN KEY(`owner_luma_track_id`) REFERENCES `cached_luma_track`(`luma_track_id`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        // The index is created on the copy and moves with it through the later rename, keeping
        // this name.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_copy_cached_media_asset_owner_luma_track_id` ON `copy_cached_media_asset` (`owner_luma_track_id`)")

        // Columns left out of the insert list take their table defaults, so audio_extractor_type
        // and video_extractor_type become 'Native' for every copied row. The old table's two
        // extractor flag columns are not carried over.
        database.execSQL(
            "INSERT INTO `copy_cached_media_asset` (`media_asset_id` , `asset_type`, `owner_luma_track_id`, `color_tag`, `notes`, `name`, `scale`, `duration`, `orig_duration`, `start_position`, `offset`, `trim_position`, `is_selected`, `can_linked`, `link_to_asset_id`, `link_to_frame_position`, `has_audio`, `project_frame_rate`, `asset_id`, `video_bitrate`, `video_rotation`, `audio_bitrate`, `audio_sample_rate`, `channelCount`, `pcm_encoding`, `asset_height`, `asset_width`, `src`, `creation_date_time`, `file_path`, `is_reserved_toggle_state`, `toggled_src`, `toggled_file_path`, `toggled_asset_height`, `toggled_asset_width`, `toggled_video_rotation`, `toggled_color_standard`, `toggled_color_transfer`, `toggled_key_frame_interval`, `toggled_audio_codec`, `toggled_channel_count`, `ratio`, `frame_rate`, `key_frame_interval`, `orig_resolution_src`, `orig_resolution_file_path`, `orig_resolution_width`, `orig_resolution_height`, `orig_video_rotation`, `orig_color_standard`, `orig_color_tarnsfer`, `orig_key_frame_interval`, `is_proxy_required`, `is_unsupported_video`, `video_codec`, `audio_codec`, `color_standard`, `color_transfer`, `file_size`, `title_model`, `transition_effect_id`, `remote_video_file`, `remote_auido_file`, `device_file`, `is_exist_file`, `clip_a_attrs_clip_id`, `clip_a_attrs_duration`, `clip_b_attrs_clip_id`, `clip_b_attrs_duration`, `media_asset_id`, `owner_luma_track_id`) SELECT `media_asset_id` , `asset_type`, `owner_luma_track_id`, `color_tag`, `notes`, `name`, `scale`, `duration`, `orig_duration`, `start_position`, `offset`, `trim_position`, `is_selected`, `can_linked`, `link_to_asset_id`, `link_to_frame_position`, `has_audio`, `project_frame_rate`, `asset_id`, `video_bitrate`, `video_rotation`, `audio_bitrate`, `audio_sample_rate`, `channelCount`, `pcm_encoding`, `asset_height`, `asset_width`, `src`, `creation_date_time`, `file_path`, `is_reserved_toggle_state`, `toggled_src`, `toggled_file_path`, `toggled_asset_height`, `toggled_asset_width`, `toggled_video_rotation`, `toggled_color_standard`, `toggled_color_transfer`, `toggled_key_frame_interval`, `toggled_audio_codec`, `toggled_channel_count`, `ratio`, `frame_rate`, `key_frame_interval`, `orig_resolution_src`, `orig_resolution_file_path`, `orig_resolution_width`, `orig_resolution_height`, `orig_video_rotation`, `orig_color_standard`, `orig_color_tarnsfer`, `orig_key_frame_interval`, `is_proxy_required`, `is_unsupported_video`, `video_codec`, `audio_codec`, `color_standard`, `color_transfer`, `file_size`, `title_model`, `transition_effect_id`, `remote_video_file`, `remote_auido_file`, `device_file`, `is_exist_file`, `clip_a_attrs_clip_id`, `clip_a_attrs_duration`, `clip_b_attrs_clip_id`, `clip_b_attrs_duration`, `media_asset_id`, `owner_luma_track_id` FROM 'cached_media_asset'"
        )
        // Dropping the old table also drops its indexes, including the owner_luma_track_id index
        // created in 3→4.
        database.execSQL("DROP TABLE 'cached_media_asset'")
        // The rename gives the copy the name the rest of the schema uses. Until this statement
        // runs, the asset data lives only under copy_cached_media_asset.
        database.execSQL("ALTER TABLE 'copy_cached_media_asset' RENAME TO 'cached_media_asset'")

        // DROP TABLE without IF EXISTS requires media_library to exist at v12. The recreated
        // table, keyed by uriStr, starts empty, so every old media library row is discarded.
        database.execSQL("DROP TABLE 'media_library'")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `media_library` (`uriStr` TEXT NOT NULL, `mediaStoreId` INTEGER NOT NULL, `galleryMedia` TEXT NOT NULL, `userMediaLocation` TEXT NOT NULL, `colorTag` TEXT NOT NULL, `notes` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`uriStr`))"
        )

        // Same drop-and-recreate for cached_device_file: its rows are not copied. Dropping the
        // table also clears its AUTOINCREMENT counter, so new ids start over.
        database.execSQL("DROP TABLE 'cached_device_file'")
        database.execSQL("CREATE TABLE IF NOT EXISTS `cached_device_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT NOT NULL, `fileType` TEXT NOT NULL, `rootFolderPath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `colorTag` TEXT NOT NULL, `notes` TEXT NOT NULL, `startPositionMs` INTEGER, `endPositionMs` INTEGER, `galleryMedia` TEXT NOT NULL)"
        )
    }

    /**
     * Unlike audio_track_item, this table uses ON UPDATE CASCADE, which rewrites
     * owner_media_asset_id when the referenced media_asset_id changes. ON DELETE CASCADE removes
     * the map together with its asset.
     */
    val MIGRATION_13_14: AssetBounds = Migration(
        startVersion = 13, endVersion = 14,
    ) { database: AssetStreamBounds ->

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `cached_audio_track_effect_map` (" +
                    "`mediaAssetEffectId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`owner_media_asset_id` INTEGER NOT NULL, " +
                    "`audioTrackEffectMap` TEXT NOT NULL DEFAULT '', " +
                    "FOREIGN KEY(`owner_media_asset_id`) REFERENCES `cached_media_asset`(`media_asset_id`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )

        // Index in Room's naming pattern on the owner column, serving both the cascades and
        // lookups by asset.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_audio_track_effect_map_owner_media_asset_id` ON `cached_audio_track_effect_map` (`owner_media_asset_id`)")
    }

    val MIGRATION_14_15: AssetBounds = Migration(
        startVersion = 14, endVersion = 15,
    ) { database: AssetStreamBounds ->
        database.execSQL("ALTER TABLE 'cached_media_asset' ADD COLUMN 'is_ffmpeg_audio_prohibited' INTEGER NOT NULL DEFAULT 0")
        // The same flag is added to both tables with default 0, so existing assets and their audio
        // tracks all start with it unset.
        database.execSQL("ALTER TABLE 'audio_track_item' ADD COLUMN 'is_ffmpeg_audio_prohibited' INTEGER NOT NULL DEFAULT 0")
    }

    val MIGRATION_15_16: AssetBounds = Migration(
        startVersion = 15, endVersion = 16,
    ) { database: AssetStreamBounds ->
        database.execSQL("ALTER TABLE 'audio_track_item' ADD COLUMN 'pcm_encoding' INTEGER NOT NULL DEFAULT 0")
        // audio_extractor_type defaults to 'Native', the same default cached_media_asset received
        // in 12→13, so older tracks and assets start with the same value.
        database.execSQL("ALTER TABLE 'audio_track_item' ADD COLUMN 'audio_extractor_type' TEXT NOT NULL DEFAULT 'Native'")
    }

    /**
     * is_toggled starts at 0 for every audio track that existed before v17.
     */
    val MIGRATION_16_17: AssetBounds = Migration(
        startVersion = 16, endVersion = 17,
    ) { database: AssetStreamBounds ->
        database.execSQL("ALTER TABLE 'audio_track_item' ADD COLUMN 'is_toggled' INTEGER NOT NULL DEFAULT 0")

    }

    /**
     * No-op step that advances the version to 18, the highest version described here.
     */
    val MIGRATION_17_18: AssetBounds = Migration(
        startVersion = 17, endVersion = 18,
    ) { database: AssetStreamBounds ->
        // No schema changes
    }


}
