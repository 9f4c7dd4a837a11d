/*
 * Turns each value from one upstream flow into a typed result for a downstream collector, choosing
 * one of many conversions by the integer mode fixed at construction. Each emit casts the incoming
 * value to the type its mode expects, converts it, and emits exactly one result, so the collector
 * gets one output per input in the same order. Modes 0 to 2 and 12 and above read a single
 * DataStore preference key, using a fallback when the key is absent. Modes 3 and 7 pass a project
 * through normalize, modes 5 and 6 map a number to a SceneType, and modes 4 and 8 to 11 map cached
 * database rows into domain models.
 */
package app.sync

import androidx.datastore.preferences.core.Preferences
import app.media3.MediaRepository
import app.media3.SettingsStore
import app.mapping2.CachedDeviceFileMapper
import app.mapping2.GalleryMediaFactoryNamed as GalleryMediaFactory
import com.pelnodor.luma.data.cache.model.CachedDeviceFileEntity
import com.pelnodor.luma.data.cache.model.CachedMediaLibrary
import com.pelnodor.luma.data.cache.model.CompletedExportEntity
import com.pelnodor.luma.domain.entity.CompletedExport
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.SceneType
import com.pelnodor.luma.domain.entity.gallery.DeviceFileModel
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_FILES_DIRECTION
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_FILES_FIELD
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_FILES_VIEW_TYPE
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_FRAMEIO_DIRECTION
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_FRAMEIO_FIELD
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_FRAMEIO_VIEW_TYPE
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_GNARBOX_DIRECTION
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_GNARBOX_FIELD
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_GNARBOX_VIEW_TYPE
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_IMPORTED_DIRECTION
import com.pelnodor.luma.domain.entity.viewsort.getViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.getViewSortFieldType
import com.pelnodor.luma.domain.entity.viewsort.getViewTypeDirectionType
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream value according to [mode] and emits the result to [downstream].
class StateTransformer(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch suspends in downstream.emit until the collector has handled the value. If the
     * value's runtime type does not match the mode, or is null where a non-null type is cast, the
     * cast throws before anything is emitted.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // An absent key gives true, so a store that never wrote this flag reports the
                // warning as enabled. A stored false is emitted unchanged, and modes 1 and 2
                // follow the same rule.
                val v = (value as Preferences)[SettingsKeys.shouldShowDuplicateClipWarningKey] ?: true
                downstream.emit(v)
            }
            1 -> {
                val v = (value as Preferences)[SettingsKeys.shouldShowPasteAssetWarningKey] ?: true
                downstream.emit(v)
            }
            2 -> {
                val v = (value as Preferences)[SettingsKeys.shouldShowTutorialKey] ?: true
                downstream.emit(v)
            }
            3 -> {
                // A null upstream value is emitted as null. Otherwise also returns the receiver,
                // so the emitted object is the same instance normalize was called on, not anything
                // normalize returns. Mode 7 behaves the same way.
                val p =
                    (value as Project?)?.also { it.normalize() }
                downstream.emit(p)
            }
            4 -> {
                // The cast does not check element types, so a list holding other elements only
                // fails inside map when a field is read. Each entity becomes one CompletedExport,
                // keeping order and size, so an empty list emits an empty list.
                val list = value as List<CompletedExportEntity>
                val json = list.map { e ->
                    CompletedExport(e.id, e.projectId, e.date, e.exportSettings, e.exportImportPath)
                }
                downstream.emit(json)
            }
            5 -> {
                // toInt truncates a fractional Number, so 2.9 becomes id 2 before fromId is
                // called. Mode 6 does the same.
                downstream.emit(SceneType.fromId((value as Number).toInt()))
            }
            6 -> {
                downstream.emit(SceneType.fromId((value as Number).toInt()))
            }
            7 -> {
                val p =
                    (value as Project?)?.also { it.normalize() }
                downstream.emit(p)
            }
            8 -> {
                // A missing row arrives as null and is emitted as null rather than skipped, so the
                // collector still gets one value per upstream emission.
                val e = value as CachedDeviceFileEntity?
                val json = e?.let { CachedDeviceFileMapper.toGalleryMedia(it) }
                downstream.emit(json)
            }
            9 -> {
                // Unlike mode 8, which goes through CachedDeviceFileMapper, this builds
                // DeviceFileModel directly from nine entity fields. The arguments are positional,
                // so their order must match the constructor's parameter order.
                val list = value as List<CachedDeviceFileEntity>
                val json = list.map { e ->
                    DeviceFileModel(e.id, e.fileUri, e.fileType, e.rootFolderPath, e.fileName, e.colorTag, e.notes, e.startPositionMs, e.endPositionMs)
                }
                downstream.emit(json)
            }
            10 -> {
                // Row fields are passed to the factory by name, so reordering the factory's
                // parameters does not shift values. Mode 11 makes the same call for a single
                // nullable row.
                val list = value as List<CachedMediaLibrary>
                val json = list.map { e ->
                    GalleryMediaFactory.createGalleryMediaModel(
                        cached = e.galleryMedia,
                        mediaStoreId = e.mediaStoreId,
                        uriStr = e.uriStr,
                        colorTag = e.colorTag,
                        notes = e.notes,
                        isSelected = e.isSelected,
                        userMediaLocation = e.userMediaLocation,
                    )
                }
                downstream.emit(json)
            }
            11 -> {
                val e = value as CachedMediaLibrary?
                val json = e?.let {
                    GalleryMediaFactory.createGalleryMediaModel(
                        cached = it.galleryMedia,
                        mediaStoreId = it.mediaStoreId,
                        uriStr = it.uriStr,
                        colorTag = it.colorTag,
                        notes = it.notes,
                        isSelected = it.isSelected,
                        userMediaLocation = it.userMediaLocation,
                    )
                }
                downstream.emit(json)
            }
            12 -> {
                // An absent key gives an empty set rather than null, so consumers can iterate the
                // result without a null check.
                val v = (value as Preferences)[SettingsStore.fileSourceLinksToFoldersKey] ?: emptySet()
                downstream.emit(v)
            }
            13 -> {
                // Modes 13 to 17 each read a string key and emit an empty string when it has never
                // been written.
                val v = (value as Preferences)[SettingsStore.filesLastPathKey] ?: ""
                downstream.emit(v)
            }
            14 -> {
                val v = (value as Preferences)[SettingsStore.importedLastPathKey] ?: ""
                downstream.emit(v)
            }
            15 -> {
                val v = (value as Preferences)[SettingsStore.photoLastPathKey] ?: ""
                downstream.emit(v)
            }
            16 -> {
                val v = (value as Preferences)[SettingsStore.storyblocksLastPathKey] ?: ""
                downstream.emit(v)
            }
            17 -> {
                val v = (value as Preferences)[SettingsStore.projectQueryKey] ?: ""
                downstream.emit(v)
            }
            18 -> {
                // Modes 18 and 19 emit the raw stored integer, defaulting to 0, without the type
                // conversion used from mode 20 on.
                val v = (value as Preferences)[SettingsStore.sortingDirectionKey] ?: 0
                downstream.emit(v)
            }
            19 -> {
                val v = (value as Preferences)[SettingsStore.sortingTypeKey] ?: 0
                downstream.emit(v)
            }
            20 -> {
                // The elvis applies to the whole chain, so the default is used when the key is
                // absent and also when the conversion gives null for a stored value. Modes 20 to
                // 28 repeat this pattern for direction, field and view type across three sources.
                val d = (value as Preferences)[MediaRepository.filesSortDirectionKey]
                    ?.let { getViewSortDirectionType(it) }
                    ?: DEFAULT_FILES_DIRECTION
                downstream.emit(d)
            }
            21 -> {
                val f = (value as Preferences)[MediaRepository.filesSortFieldKey]
                    ?.let { getViewSortFieldType(it) }
                    ?: DEFAULT_FILES_FIELD
                downstream.emit(f)
            }
            22 -> {
                val vt = (value as Preferences)[MediaRepository.filesViewTypeKey]
                    ?.let { getViewTypeDirectionType(it) }
                    ?: DEFAULT_FILES_VIEW_TYPE
                downstream.emit(vt)
            }
            23 -> {
                val d = (value as Preferences)[MediaRepository.frameioSortDirectionKey]
                    ?.let { getViewSortDirectionType(it) }
                    ?: DEFAULT_FRAMEIO_DIRECTION
                downstream.emit(d)
            }
            24 -> {
                val f = (value as Preferences)[MediaRepository.frameioSortFieldKey]
                    ?.let { getViewSortFieldType(it) }
                    ?: DEFAULT_FRAMEIO_FIELD
                downstream.emit(f)
            }
            25 -> {
                val vt = (value as Preferences)[MediaRepository.frameioViewTypeKey]
                    ?.let { getViewTypeDirectionType(it) }
                    ?: DEFAULT_FRAMEIO_VIEW_TYPE
                downstream.emit(vt)
            }
            26 -> {
                val d = (value as Preferences)[MediaRepository.gnarboxSortDirectionKey]
                    ?.let { getViewSortDirectionType(it) }
                    ?: DEFAULT_GNARBOX_DIRECTION
                downstream.emit(d)
            }
            27 -> {
                val f = (value as Preferences)[MediaRepository.gnarboxSortFieldKey]
                    ?.let { getViewSortFieldType(it) }
                    ?: DEFAULT_GNARBOX_FIELD
                downstream.emit(f)
            }
            28 -> {
                val vt = (value as Preferences)[MediaRepository.gnarboxViewTypeKey]
                    ?.let { getViewTypeDirectionType(it) }
                    ?: DEFAULT_GNARBOX_VIEW_TYPE
                downstream.emit(vt)
            }
            else -> {
                // Any mode not matched above, including negative values and values over 28, lands
                // here and reads the imported sort direction, so an unexpected mode gives this
                // output rather than an error.
                val d = (value as Preferences)[MediaRepository.importedSortDirectionKey]
                    ?.let { getViewSortDirectionType(it) }
                    ?: DEFAULT_IMPORTED_DIRECTION
                downstream.emit(d)
            }
        }
    }
}
