/*
 * Room DAO over luma_project. It adds or replaces projects, deletes them by project_id, reads them
 * once or as a Flow, reads their names and counts name matches, and edits one project's name,
 * notes or colour tag by id. The isSelected column marks the selected project: selectProject
 * rewrites it on every row, and clearProjectSelections sets it to 0 everywhere.
 */
package com.pelnodor.luma.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelnodor.luma.data.cache.model.CachedLumaProjectName
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import kotlinx.coroutines.flow.Flow

@Dao
interface LumaProjectDao {
    /**
     * REPLACE deletes a row that clashes on a key and inserts this one; the Long is the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addLumaProject(cachedLumaProject: CachedLumaProject): Long

    @Query("UPDATE luma_project SET isSelected = 0")
    suspend fun clearProjectSelections()

    @Query("DELETE FROM luma_project WHERE project_id =:projectId")
    suspend fun deleteLumaProject(projectId: Long)

    /**
     * Blocking variant of getLumaProjects that returns a one-time result.
     */
    @Query("SELECT * FROM luma_project")
    fun getAll(): List<CachedLumaProject>

    @Query("SELECT * FROM luma_project")
    fun getLumaProjects(): Flow<List<CachedLumaProject>>

    @Query("SELECT project_name FROM luma_project")
    suspend fun getLumaProjectsNames(): List<String>

    /**
     * Same query as getLumaProjectsNames, but Room maps each row into CachedLumaProjectName.
     */
    @Query("SELECT project_name FROM luma_project")
    suspend fun getProjectNames(): List<CachedLumaProjectName>

    /**
     * 0 when no project has exactly this name.
     */
    @Query("SELECT COUNT(*) FROM luma_project WHERE luma_project.project_name =:projectName")
    suspend fun getProjectsCountWithName(projectName: String): Int

    /** Null when no project is selected. */
    @Query("SELECT project_id FROM luma_project WHERE isSelected = 1")
    suspend fun getSelectedLumaProjectId(): Long?

    @Query("SELECT * FROM luma_project WHERE luma_project.isSelected = 1")
    fun getSelectedProject(): Flow<CachedLumaProject?>

    /** Selects this project and deselects every other one in one statement. */
    @Query("UPDATE luma_project SET isSelected = CASE WHEN project_id == :projectId THEN 1 ELSE 0 END")
    suspend fun selectProject(projectId: Long)

    @Query("UPDATE luma_project SET project_name =:newProjectName WHERE project_id =:projectId")
    suspend fun setNewProjectName(projectId: Long, newProjectName: String)

    @Query("UPDATE luma_project SET notes =:newNotes WHERE project_id =:projectId")
    suspend fun setNewProjectNotes(projectId: Long, newNotes: String?)

    @Query("UPDATE luma_project SET colorTag =:colorTag WHERE project_id =:projectId")
    suspend fun setProjectColor(projectId: Long, colorTag: ColorTag)

    /**
     * Each project is matched by its primary key; items with no row change nothing.
     */
    @Update
    suspend fun updateProjects(updatedProjects: List<CachedLumaProject>)
}
