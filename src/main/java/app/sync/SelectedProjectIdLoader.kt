package app.sync

class SelectedProjectIdLoader(
    private val repository: ProjectCacheRepository,
) {
    
    /**
     * Returns the id exactly as the DAO stores it, with no fallback.
     */
    suspend fun invoke(): Long? {
        return repository.lumaProjectDao.getSelectedLumaProjectId()
    }

    /** The same as [invoke], as ProjectMaintenanceUseCase calls it. */
    suspend fun run(): Long? = invoke()
    
}

/** SelectedProjectIdLoader under the name and parameter name ProjectMaintenanceUseCase uses. */
fun SelectedProjectIdJob(projectCacheRepository: ProjectCacheRepository): SelectedProjectIdLoader =
    SelectedProjectIdLoader(projectCacheRepository)
