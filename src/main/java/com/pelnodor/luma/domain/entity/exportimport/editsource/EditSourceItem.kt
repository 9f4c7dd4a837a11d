/*
 * Models the entries of an edit-source list: an empty placeholder, or a source item that is either
 * an export/import path or a gallery media source.
 */
package com.pelnodor.luma.domain.entity.exportimport.editsource

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource

sealed class EditSourceItem {

    object EmptyItem : EditSourceItem()

    /**
     * Both subclasses expose id and name, so a list can show either kind alike.
     */
    sealed class SourceItem : EditSourceItem() {

        abstract val id: Int
        abstract val name: String

        data class ExportImport(
            override val id: Int,
            override val name: String,
            val path: ExportImportPath,
        ) : SourceItem()

        data class Gallery(
            override val id: Int,
            override val name: String,
            val source: MainMediaSource,
            val isSelected: Boolean,
        ) : SourceItem()

    }

}
