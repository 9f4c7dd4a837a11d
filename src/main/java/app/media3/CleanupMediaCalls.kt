package app.media3

import app.sync.SettingsKeys
import androidx.datastore.preferences.core.Preferences
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider
import kotlinx.coroutines.flow.Flow

/*
 * The members CleanupMediaCollector reads: the settings store's data as its settings flow, and the
 * cleanup of the providers' cached media.
 */

/** The settings store as CleanupMediaCollector names its source. */
val SettingsKeys.dataSource: SettingsKeys get() = this

/** The stored settings, read by AspectRatioSource's cases. */
fun SettingsKeys.settingsFlow(): Flow<Preferences> = preferences.data

/**
 * Deletes the cached media of each provider (the same lists CleanupMediaSizeAction sizes); with
 * [needSaveOriginal], media that a project uses stays. Returns the freed size in KB.
 */
suspend fun MediaStorageManager.cleanupMedia(providers: List<CleanupMediaProvider>, needSaveOriginal: Boolean): Long {
    val used = if (needSaveOriginal) loadProjectSources() else emptyList()
    var freed = 0L
    providers.forEach { provider ->
        val media: List<GalleryMediaModel> = when (provider) {
            CleanupMediaProvider.Photos -> fetchPhotos()
            CleanupMediaProvider.Files -> fetchFiles()
            CleanupMediaProvider.Storyblocks -> fetchStoryblocks()
            CleanupMediaProvider.FrameIO -> fetchFrameIOTmpMedia()
            CleanupMediaProvider.Gnarbox -> fetchGnarboxMedia()
            CleanupMediaProvider.WD -> fetchWDMedia()
        }
        freed += deleteMediaFiles(media.filterNot { it.src in used })
    }
    return freed / 1024
}
