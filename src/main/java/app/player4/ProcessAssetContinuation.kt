/*
 * Loads one asset's audio oscillogram, passing the view model itself as scope and no recorder
 * importer.
 */
package app.player4

import app.recording.RecordedAudioImporter
import com.pelnodor.luma.domain.entity.MediaAsset

internal suspend fun PlayerViewModel.processAsset(asset: MediaAsset): Unit = run {
        loadAudioOscillogram(
            mediaAsset = asset,
            scope = this,
            audioRecorderImporter = null
        )
    }
