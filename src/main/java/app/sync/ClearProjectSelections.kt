/*
 * Clears project selections by delegating to the database's project DAO.
 */
package app.sync

suspend fun clearProjectSelections(repository: AppDatabase) {
    repository.getLumaProjectDao().clearProjectSelections()
}
