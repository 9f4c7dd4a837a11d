/*
 * Reads six boolean settings, each looked up by an integer key. The providers whose settings are
 * true go to the owner's cleanupMedia, which is called with true as its second argument.
 */
package app.media3

import app.datastore.AspectRatioSource
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider.Files
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider.FrameIO
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider.Gnarbox
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider.Photos
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider.Storyblocks
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider.WD
import kotlinx.coroutines.flow.first

internal class CleanupMediaCollector(
    private val owner: MediaStorageManager,
) {

    /**
     * Providers are added in a fixed order (Photos, Files, FrameIO, Storyblocks, Gnarbox, WD),
     * with one suspending settings read each. If none is enabled, cleanupMedia still runs with an
     * empty list.
     */
    suspend fun collect() {
        val providers = mutableListOf<CleanupMediaProvider>()
        if (isEnabled(6)) providers.add(Photos)
        if (isEnabled(3)) providers.add(Files)
        if (isEnabled(4)) providers.add(FrameIO)
        if (isEnabled(7)) providers.add(Storyblocks)
        if (isEnabled(5)) providers.add(Gnarbox)
        if (isEnabled(8)) providers.add(WD)
        owner.cleanupMedia(providers, true)
    }

    /**
     * Each call builds a new source from the settings flow and takes its first value. The cast
     * throws unless that value is a non-null Boolean.
     */
    private suspend fun isEnabled(key: Int): Boolean =
        AspectRatioSource(owner.helpAndSettingsDataStore.dataSource.settingsFlow(), key).first() as Boolean
}
