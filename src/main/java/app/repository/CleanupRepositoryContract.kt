package app.repository

import com.pelnodor.luma.domain.entity.helpsettings.CleanupData
import kotlinx.coroutines.flow.Flow

/**
 * The help-and-settings repository as the view models receive it (implemented by
 * app.media3.CleanupRepository): the cleanup task flags, the cleanup sizes and the auto-cleanup switch.
 */
interface CleanupRepositoryContract {
    fun getCleanupTaskA(): Flow<Boolean>
    fun getCleanupTaskB(): Flow<Boolean>
    fun getCleanupTaskC(): Flow<Boolean>
    fun getCleanupTaskD(): Flow<Boolean>
    fun getCleanupTaskE(): Flow<Boolean>
    fun getCleanupTaskF(): Flow<Boolean>
    fun getCleanupTaskG(): Flow<Boolean>
    suspend fun getCleanupData(): CleanupData
    suspend fun setCleanupEnabled(value: Boolean)
}

/** Task C's flag as the Kotlin callers read it, as a property. */
val CleanupRepositoryContract.cleanupTaskC: Flow<Boolean> get() = getCleanupTaskC()
