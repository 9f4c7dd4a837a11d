/*
 * Holds upload metadata for two video hosting targets, with description and tags declared on the
 * sealed base. Each variant has its own privacy enum, and every type here implements Serializable
 * so whole settings objects can be passed as Serializable values.
 */
package com.pelnodor.luma.domain.entity.exportimport.exporting

import java.io.Serializable

sealed class VideoHostingExportSettings : Serializable {
    abstract var description: String
    abstract var tags: String

    data class YoutubeExportSettings(
            override var description: String = "",
            var privacy: Privacy = Privacy.Public,
            override var tags: String = "",
            var category: Category,
            var availableCategories: List<Category>
    ) : VideoHostingExportSettings() {

        /**
         * Category must be Serializable because YoutubeExportSettings stores it in fields, and
         * Java serialization of the settings would otherwise fail.
         */
        data class Category(
                val id: String,
                val displayName: String
        ) : Serializable

        enum class Privacy(val asString: String) : Serializable {
            Private("private"), Public("public"), Unlisted("unlisted")
        }
    }

    data class VimeoExportSetting(
            override var description: String = "",
            var privacy: Privacy = Privacy.Anyone,
            override var tags: String = ""
    ) : VideoHostingExportSettings() {
        enum class Privacy(val asString: String) : Serializable {
            /**
             * Constant names differ from the stored strings, so OnlyMe sends "nobody".
             */
            Anyone("anybody"), OnlyFollowed("contacts"), OnlyMe("nobody")
        }
    }
}
