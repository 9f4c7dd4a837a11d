package app.repository

/**
 * Renames the backup of project [projectId] from [oldName] to [newName] (the project info window's rename):
 * the repository's one storage call that takes the project id and two names (ExportManager.saveArchive; it
 * acts only when the storage is a document tree).
 */
suspend fun BackupProjectRepository.renameBackupProject(projectId: Long, oldName: String, newName: String) {
    saveArchive(projectId, oldName, newName)
}
