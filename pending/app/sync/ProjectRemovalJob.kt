package app.sync

class ProjectRemovalJob(
    private val holder: GooglePhotosUploader,
    private val projectId: String
) {

    suspend fun run() {
        // Deletion goes through the uploader's API client, so the id is a remote project id.
        holder.api.deleteProject(projectId)
    }
}
