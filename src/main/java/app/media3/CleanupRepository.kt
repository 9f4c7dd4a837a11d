/*
 * Exposes cleanup state kept in one preferences DataStore: seven boolean task flags are read as
 * flows, and setCleanupEnabled writes one of them back. getCleanupData asks the injected source,
 * which must be a MediaStorageManager, for a series of storage sizes and packs them into one
 * CleanupData snapshot. The remaining flows read numeric clip and project defaults from the same
 * preferences stream through AspectRatioSource.
 */
package app.media3

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.repository.ApiRepository
import app.repository.CleanupRepositoryContract
import app.datastore.AspectRatioSource
import app.sync.SettingsKeys
import com.pelnodor.luma.domain.entity.helpsettings.CleanupData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * helpSettingsStore is public and supplies the preferences DataStore that every flow in this class
 * reads.
 */
class CleanupRepository(
    private val cleanupSource: ApiRepository,
    val helpSettingsStore: SettingsKeys
) : CleanupRepositoryContract {

    /**
     * Each task getter maps the whole preferences stream, so it emits again whenever any key in
     * the store changes, not only its own key. A key that was never written reads as false.
     */
    override fun getCleanupTaskA(): Flow<Boolean> =
        helpSettingsStore.preferences.data.map { it[SettingsKeys.CLEANUP_TASK_A] ?: false }

    override fun getCleanupTaskB(): Flow<Boolean> =
        helpSettingsStore.preferences.data.map { it[SettingsKeys.CLEANUP_TASK_B] ?: false }

    override fun getCleanupTaskC(): Flow<Boolean> =
        helpSettingsStore.preferences.data.map { it[SettingsKeys.CLEANUP_TASK_C] ?: false }

    override fun getCleanupTaskD(): Flow<Boolean> =
        helpSettingsStore.preferences.data.map { it[SettingsKeys.CLEANUP_TASK_D] ?: false }

    override fun getCleanupTaskE(): Flow<Boolean> =
        helpSettingsStore.preferences.data.map { it[SettingsKeys.CLEANUP_TASK_E] ?: false }

    override fun getCleanupTaskF(): Flow<Boolean> =
        helpSettingsStore.preferences.data.map { it[SettingsKeys.CLEANUP_TASK_F] ?: false }

    override fun getCleanupTaskG(): Flow<Boolean> =
        helpSettingsStore.preferences.data.map { it[SettingsKeys.CLEANUP_TASK_G] ?: false }

    /**
     * The cast throws ClassCastException if cleanupSource is any ApiRepository other than a
     * MediaStorageManager. The size queries then run one after another, each finishing before the
     * next starts, so the total time is their sum.
     */
    override suspend fun getCleanupData(): CleanupData = (cleanupSource as MediaStorageManager).run {
        // Only the bound proxy, forgotten, sidecar, truncated media and provider queries are moved
        // to Dispatchers.IO. The six queries between them run on whatever dispatcher called
        // getCleanupData.
        val boundProxySize = withContext(Dispatchers.IO) { getBoundProxySizeKb() }
        val unusedReversedSizeKb = getUnusedReversedSizeKb()
        val unusedLumaSizeKb = getUnusedLumaSizeKb()
        val unusedProxySizeKb = getUnusedProxySizeKb()
        val reversedCacheSizeKb = getReversedCacheSizeKb()
        val projectMediaSizeKb = getProjectMediaSizeKb()
        val proxySizeKb = getProxySizeKb()
        val forgottenSizeKb = withContext(Dispatchers.IO) { getForgottenSizeKb() }
        // Sidecar sizes come from the manager's proxyRenderingRepo, not from the manager itself.
        val sidecarsSizeKb = withContext(Dispatchers.IO) { proxyRenderingRepo.getSidecarsSizeKb() }
        val truncatedMediaSizeKb = withContext(Dispatchers.IO) { getTruncatedMediaSizeKb() }
        // Fields with no source here are fixed at 0. Three fields take values stored under other
        // names: allMediaSizeKb gets the bound proxy size, projectsBackupsSizeKb the truncated
        // media size and cacheSizeKb the forgotten size.
        CleanupData(
            allMediaSizeKb = boundProxySize,
            unusedReversedSizeKb = unusedReversedSizeKb,
            unusedLumaSizeKb = unusedLumaSizeKb,
            unusedTransitionsSizeKb = 0L,
            unusedProxySizeKb = unusedProxySizeKb,
            unusedAudioSizeKb = 0L,
            unusedRedundantFilesSizeKb = 0L,
            reversedCacheSizeKb = reversedCacheSizeKb,
            projectMediaSizeKb = projectMediaSizeKb,
            textCacheSizeKb = 0L,
            proxySizeKb = proxySizeKb,
            lumaProjectsSizeKb = 0L,
            freeVersionMediaSizeKb = 0L,
            projectsBackupsSizeKb = truncatedMediaSizeKb,
            cacheSizeKb = forgottenSizeKb,
            sidecarsSizeKb = sidecarsSizeKb,
            providerSizesKb = withContext(Dispatchers.IO) { providerSizesKb() }
        )
    }

    /**
     * Only CLEANUP_TASK_A is written, so getCleanupTaskA is the one flag this call changes. edit
     * applies the write as one atomic update and suspends until it is persisted.
     */
    override suspend fun setCleanupEnabled(value: Boolean) {
        helpSettingsStore.preferences.edit { preferences: MutablePreferences ->
            preferences[SettingsKeys.CLEANUP_TASK_A] = value
        }
    }

    /*
     * Clip defaults and project settings of the same store, each with the default
     * app.datastore.PreferenceFlowCollector gives it when never written.
     */

    /** The default title duration in seconds (4 until set). */
    fun getTitleDurationFlow(): Flow<Float> =
        AspectRatioSource(helpSettingsStore.preferences.data, 27).map { it as Float }

    /** The default transition duration in seconds (1 until set). */
    fun getTransitionDurationFlow(): Flow<Float> =
        AspectRatioSource(helpSettingsStore.preferences.data, 28).map { it as Float }

    /** As [getTransitionDurationFlow]. */
    fun getTransitionDuration(): Flow<Float> = getTransitionDurationFlow()

    /** The id of the new projects' aspect ratio (1 until set). */
    fun getAspectRatioIdFlow(): Flow<Int> =
        AspectRatioSource(helpSettingsStore.preferences.data, 12).map { (it as Number).toInt() }
}
