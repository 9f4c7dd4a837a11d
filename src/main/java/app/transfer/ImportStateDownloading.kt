package app.transfer

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType

/**
 * The import dialog's download step (app.diagnostics.ImportStateHandler shows it): [downloaded] of
 * [total] bytes of an import of [type], or [done] once the download is over; [isMultiple] when it is one file of
 * several (ImportFilesJob's start of each file); [startTime]..[endTime] the part of a media source of
[originalDuration] imported, unless [isFullRange] (ImportRangeCoroutine).
 */
data class ImportStateDownloading(
    val type: ImportType,
    val downloaded: Long,
    val total: Long,
    val done: Boolean,
    val isMultiple: Boolean = false,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val isFullRange: Boolean = true,
    val originalDuration: Long = 0,
) : ImportDialogState() {
    /** A file of import type [uri] starts (ImportFilesJob): nothing downloaded yet. */
    constructor(isMultiple: Boolean, uri: ImportType) : this(uri, 0, 0, false, isMultiple)

    /** A media import of the range [startTime]..[endTime] of a source [originalDuration] long, or all of it (ImportRangeCoroutine). */
    constructor(startTime: Long = 0, endTime: Long = 0, isFullRange: Boolean, originalDuration: Long) :
        this(ImportType.Media, 0, 0, false, false, startTime, endTime, isFullRange, originalDuration)
}
