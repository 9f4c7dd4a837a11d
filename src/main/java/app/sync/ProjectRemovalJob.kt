/*
 * Deletes one project through the uploader's API; the class is also a suspending function of a
 * coroutine scope, so it can be passed straight to a launcher.
 */
package app.sync

class ProjectRemovalJob(
    private val holder: GooglePhotosUploader,
    private val projectId: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form ClearGooglePhotoTokensJob launches (`new ProjectRemovalJob(owner, token, null)`). */
    constructor(
        holder: GooglePhotosUploader,
        projectId: String,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(holder, projectId)

    /**
     * The scope argument is ignored, so invoking the job only runs the deletion.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        holder.api.deleteProject(projectId)
    }
}
