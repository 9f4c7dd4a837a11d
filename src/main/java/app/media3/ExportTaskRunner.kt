package app.media3

import java.io.File
import kotlinx.coroutines.flow.first
import app.storage2.DocumentStorage
import app.storage.MediaUriRepository
import app.datastore.AspectRatioSource

/**
 * Adds the exported file as a media entry, using the current stored setting value.
 * Does nothing if the active storage is not document storage.
 */
internal class ExportTaskRunner(
    private val owner: ExportManager,
    private val sourceId: Long,
    private val fileName: String,
    private val outputFile: File

) {
    /**
     * The setting is read at call time, so a later change to it does not affect entries already
     * added.
     */
    suspend operator fun invoke() {
        if ((owner.storageRepo as MediaUriRepository).activeStorage !is DocumentStorage) return
        // first() waits for one value from the settings data, then stops collecting.
        val settingsFlow = (owner.helpAndSettingsRepo as CleanupRepository).helpSettingsStore.dataStore.data
        // 17 selects which value is mapped from the settings flow.
        val settingValue = AspectRatioSource(settingsFlow, 17).first() as Int
        (owner.storageRepo as MediaUriRepository).addMediaEntry(sourceId, fileName, outputFile, settingValue)
    }
}
