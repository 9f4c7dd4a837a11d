package app.sync

import com.pelnodor.luma.data.cache.dao.LumaProjectDao

/**
 * The project store (the Luma project DAO over the cache database) under the names that the sync
 * pieces use for it: ClearProjectSelections, CountProjectsByNameJob, ProjectColorUpdate,
 * DeleteLumaProjectAction, RenameProjectAction, UpdateProjectNotesAction.
 */
typealias AppDatabase = ProjectCacheRepository

typealias LumaProjectRepository = ProjectCacheRepository

/** The DAO as the getter call that ClearProjectSelections and ProjectColorUpdate make. */
fun ProjectCacheRepository.getLumaProjectDao(): LumaProjectDao = lumaProjectDao

/** The DAO under the name RenameProjectAction and UpdateProjectNotesAction read. */
val ProjectCacheRepository.projectDao: LumaProjectDao get() = lumaProjectDao
