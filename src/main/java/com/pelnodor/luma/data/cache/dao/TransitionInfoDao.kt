/*
 * Room access to cached_transition_info, where a row is found by transitionId and transitionType
 * together. Name and notes are changed in place, and the rows of one type can be watched as a
 * Flow.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelnodor.luma.data.cache.model.CachedTransitionInfo
import com.pelnodor.luma.domain.entity.CachedTransitionType
import kotlinx.coroutines.flow.Flow

@Dao
interface TransitionInfoDao {
    /**
     * Uses the default abort strategy, so inserting a row whose key already exists throws.
     */
    @Insert
    suspend fun addTransitionInfo(cachedTransitionInfoDao: CachedTransitionInfo)

    /**
     * Changes nothing, and raises no error, when no row matches both the id and the type.
     */
    @Query("UPDATE cached_transition_info SET name =:newName WHERE transitionId =:transitionId AND transitionType =:type")
    suspend fun setNewName(transitionId: Int, newName: String, type: CachedTransitionType)

    @Query("UPDATE cached_transition_info SET notes =:newNotes WHERE transitionId =:transitionId AND transitionType =:type")
    suspend fun setNewNotes(transitionId: Int, newNotes: String, type: CachedTransitionType)

    @Query("SELECT * FROM cached_transition_info WHERE transitionType =:type")
    fun getTransitionInfos(type: CachedTransitionType): Flow<List<CachedTransitionInfo>>

    /**
     * Returns null when no row matches both the id and the type.
     */
    @Query("SELECT * FROM cached_transition_info WHERE transitionId =:transitionId AND transitionType =:type")
    suspend fun getTransitionInfoBy(transitionId: Int, type: CachedTransitionType): CachedTransitionInfo?

    @Query("SELECT EXISTS (SELECT 1 FROM cached_transition_info WHERE transitionId = :transitionId AND transitionType = :type)")
    suspend fun isExists(transitionId: Int, type: CachedTransitionType): Boolean
}
