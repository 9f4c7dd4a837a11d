/*
 * Turns each value from one upstream flow into a single setting or status and forwards it to a
 * downstream FlowCollector. The integer selector is fixed at construction and decides which branch
 * every emit runs, so one class serves many different flows. Selectors 0 to 21 read one key from a
 * Preferences snapshot, then either convert a stored Int code or take a stored Boolean, and fall
 * back to a default when the key is absent. Selectors 22 to 28 read an import status, sum up
 * download entries or filter gallery media. Any other selector filters player position updates.
 */
package app.media3

import app.continuation.DownloadEntry
import app.flow.PositionUpdate
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_IMPORTED_FIELD
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_IMPORTED_VIEW_TYPE
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_PHOTO_DIRECTION
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_PHOTO_FIELD
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_PHOTO_VIEW_TYPE
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_STORYBLOCKS_DIRECTION
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_STORYBLOCKS_FIELD
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_STORYBLOCKS_VIEW_TYPE
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_VALSARA_DISPLAY
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_TITLES_DIRECTION
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_TITLES_FIELD
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_TITLES_VIEW_TYPE
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_TRANSITION_DIRECTION
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_TRANSITION_FIELD
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_TRANSITION_VIEW_TYPE
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_WD_DIRECTION
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_WD_FIELD
import com.pelnodor.luma.domain.entity.viewsort.DEFAULT_WD_VIEW_TYPE
import com.pelnodor.luma.domain.entity.viewsort.getViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.getViewSortFieldType
import com.pelnodor.luma.domain.entity.viewsort.getViewTypeDirectionType
import com.pelnodor.luma.domain.entity.viewsort.toStoryblocksDisplay
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences as g_2

/**
 * Each value passed to emit leads to at most one delegate emit, and emit suspends until the
 * delegate's emit returns.
 */
internal class ViewSortSettingsMapper(
    val delegate: FlowCollector<Any?>,
    val selector: Int
) : FlowCollector<Any?> {

    /**
     * The casts must match the selector. Preferences is expected for 0 to 25, List<DownloadEntry>
     * for 26 and 27, List<GalleryMediaModel> for 28, and a Pair for every other selector. A value
     * of the wrong type fails with ClassCastException rather than being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (selector) {
            0 -> {
                // getViewSortFieldType maps the stored Int code to a field type. A key that was
                // never written makes get return null, and DEFAULT_IMPORTED_FIELD is emitted
                // instead. The same read, convert and default pattern repeats through selector 21,
                // changing only the key, the converter and the default.
                val imported = (value as g_2).get(SharedPrefsKeys.KEY_IMPORTED_FIELD) as Int?
                delegate.emit(imported?.let { getViewSortFieldType(it) } ?: DEFAULT_IMPORTED_FIELD)
            }
            1 -> {
                // getViewTypeDirectionType converts view type codes here and also for the photo,
                // storyblocks, titles, transition and wd view types.
                val imported = (value as g_2).get(SharedPrefsKeys.KEY_IMPORTED_VIEW_TYPE) as Int?
                delegate.emit(imported?.let { getViewTypeDirectionType(it) } ?: DEFAULT_IMPORTED_VIEW_TYPE)
            }
            2 -> {
                val photo = (value as g_2).get(SharedPrefsKeys.KEY_PHOTO_DIRECTION) as Int?
                delegate.emit(photo?.let { getViewSortDirectionType(it) } ?: DEFAULT_PHOTO_DIRECTION)
            }
            3 -> {
                val photo = (value as g_2).get(SharedPrefsKeys.KEY_PHOTO_FIELD) as Int?
                delegate.emit(photo?.let { getViewSortFieldType(it) } ?: DEFAULT_PHOTO_FIELD)
            }
            4 -> {
                val photo = (value as g_2).get(SharedPrefsKeys.KEY_PHOTO_VIEW_TYPE) as Int?
                delegate.emit(photo?.let { getViewTypeDirectionType(it) } ?: DEFAULT_PHOTO_VIEW_TYPE)
            }
            5 -> {
                // Boolean flags have no named default, so an absent key emits false. Selectors 8,
                // 10 and 11 work the same way.
                val photo = (value as g_2).get(SharedPrefsKeys.KEY_PHOTO_MODE) as Boolean?
                delegate.emit(photo ?: false)
            }
            6 -> {
                val sb = (value as g_2).get(SharedPrefsKeys.KEY_STORYBLOCKS_DIRECTION) as Int?
                delegate.emit(sb?.let { getViewSortDirectionType(it) } ?: DEFAULT_STORYBLOCKS_DIRECTION)
            }
            7 -> {
                // A missing display value falls back to DEFAULT_VALSARA_DISPLAY. A stored one
                // is converted with toStoryblocksDisplay.
                val sb = (value as g_2).get(SharedPrefsKeys.KEY_STORYBLOCKS_DISPLAY) as Int?
                delegate.emit(sb?.let { it.toStoryblocksDisplay() } ?: DEFAULT_VALSARA_DISPLAY)
            }
            8 -> {
                val sb = (value as g_2).get(SharedPrefsKeys.KEY_STORYBLOCKS_MODE) as Boolean?
                delegate.emit(sb ?: false)
            }
            9 -> {
                val sb = (value as g_2).get(SharedPrefsKeys.KEY_STORYBLOCKS_FIELD) as Int?
                delegate.emit(sb?.let { getViewSortFieldType(it) } ?: DEFAULT_STORYBLOCKS_FIELD)
            }
            10 -> {
                val sb = (value as g_2).get(SharedPrefsKeys.KEY_STORYBLOCKS_VIDEO_SEEK_PRIMARY) as Boolean?
                delegate.emit(sb ?: false)
            }
            11 -> {
                val sb = (value as g_2).get(SharedPrefsKeys.KEY_STORYBLOCKS_VIDEO_SEEK_SECONDARY) as Boolean?
                delegate.emit(sb ?: false)
            }
            12 -> {
                val sb = (value as g_2).get(SharedPrefsKeys.KEY_STORYBLOCKS_VIEW_TYPE) as Int?
                delegate.emit(sb?.let { getViewTypeDirectionType(it) } ?: DEFAULT_STORYBLOCKS_VIEW_TYPE)
            }
            13 -> {
                val titles = (value as g_2).get(SharedPrefsKeys.KEY_TITLES_DIRECTION) as Int?
                delegate.emit(titles?.let { getViewSortDirectionType(it) } ?: DEFAULT_TITLES_DIRECTION)
            }
            14 -> {
                val titles = (value as g_2).get(SharedPrefsKeys.KEY_TITLES_FIELD) as Int?
                delegate.emit(titles?.let { getViewSortFieldType(it) } ?: DEFAULT_TITLES_FIELD)
            }
            15 -> {
                val titles = (value as g_2).get(SharedPrefsKeys.KEY_TITLES_VIEW) as Int?
                delegate.emit(titles?.let { getViewTypeDirectionType(it) } ?: DEFAULT_TITLES_VIEW_TYPE)
            }
            16 -> {
                val transition = (value as g_2).get(SharedPrefsKeys.KEY_TRANSITION_DIRECTION) as Int?
                delegate.emit(transition?.let { getViewSortDirectionType(it) } ?: DEFAULT_TRANSITION_DIRECTION)
            }
            17 -> {
                val transition = (value as g_2).get(SharedPrefsKeys.KEY_TRANSITION_FIELD) as Int?
                delegate.emit(transition?.let { getViewSortFieldType(it) } ?: DEFAULT_TRANSITION_FIELD)
            }
            18 -> {
                val transition = (value as g_2).get(SharedPrefsKeys.KEY_TRANSITION_VIEW) as Int?
                delegate.emit(transition?.let { getViewTypeDirectionType(it) } ?: DEFAULT_TRANSITION_VIEW_TYPE)
            }
            19 -> {
                val wd = (value as g_2).get(SharedPrefsKeys.KEY_WD_DIRECTION) as Int?
                delegate.emit(wd?.let { getViewSortDirectionType(it) } ?: DEFAULT_WD_DIRECTION)
            }
            20 -> {
                val wd = (value as g_2).get(SharedPrefsKeys.KEY_WD_FIELD) as Int?
                delegate.emit(wd?.let { getViewSortFieldType(it) } ?: DEFAULT_WD_FIELD)
            }
            21 -> {
                val wd = (value as g_2).get(SharedPrefsKeys.KEY_WD_VIEW) as Int?
                delegate.emit(wd?.let { getViewTypeDirectionType(it) } ?: DEFAULT_WD_VIEW_TYPE)
            }
            // Four selectors share this branch. They emit the raw IMPORT_STATUS value unchanged,
            // which is null when the key is absent.
            22, 23, 24, 25 -> delegate.emit((value as g_2).get(ExportImportConstants.IMPORT_STATUS))
            26 -> {
                // Overall progress in percent across all entries
                val entries = value as List<DownloadEntry>
                // The summed totals become a Float so the division below is floating point. For
                // example, totals 200 and 300 with downloaded 100 and 150 give 250 / 500f * 100 =
                // 50.
                val totalTime = entries.sumOf { it.total }.toFloat()
                val totalDownloaded = entries.sumOf { it.downloaded }
                // An empty list gives 0 / 0f, which is NaN, and NaN.toInt() is 0 in Kotlin. The
                // elvis default also yields 0 if the lambda throws.
                delegate.emit(runCatching { (totalDownloaded / totalTime * 100).toInt() }.getOrNull() ?: 0)
            }
            // Emits how many entries are not yet complete; an empty list emits 0.
            27 -> delegate.emit((value as List<DownloadEntry>).filter { !it.isComplete }.size)
            // Keeps only GalleryVideoModel instances in their original order, and emits a new list
            // even when nothing is removed.
            28 -> delegate.emit((value as List<GalleryMediaModel>).filter { it is GalleryMediaModel.GalleryVideoModel })
            else -> {
                // Pass the update on only while playing and with a valid position
                val (playerState, isPlaying) = value as Pair<PositionUpdate, Boolean>
                // Both checks must pass. A paused player, or a timeMs below zero such as -1, drops
                // the update; a timeMs of 0 passes.
                if (isPlaying && playerState.timeMs >= 0L) {
                    // The whole Pair is forwarded, not just the PositionUpdate, so downstream
                    // still receives the playing flag.
                    delegate.emit(value)
                }
            }
        }
    }

    /** The same as emit; the suspended frames of this collector resume through it. */
    suspend fun collectSetting(value: Any?) = emit(value)
}
