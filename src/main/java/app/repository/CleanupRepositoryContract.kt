package app.repository

import com.pelnodor.luma.domain.entity.helpsettings.CleanupData
import kotlinx.coroutines.flow.Flow

/**
 * The help-and-settings repository: the stored cleanup task flags and the cleanup sizes
 * (app.media3.CleanupRepository, built by app.di.RepositoryProvider).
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
