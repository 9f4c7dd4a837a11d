package app.sync

class SelectedProjectIdLoader(
    private val repository: ProjectCacheRepository,
) {
    
    /**
     * Returns the id exactly as the DAO stores it, with no fallback.
     */
    suspend fun invoke(): Long {
        return repository.lumaProjectDao.getSelectedLumaProjectId()
    }
    
}
