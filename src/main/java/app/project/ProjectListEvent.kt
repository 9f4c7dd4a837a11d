package app.project

/** One-shot events of the project list view model. */
sealed class ProjectListEvent {
    /** A project's thumbnail could not be made (ProjectViewModel.extractVideoFrame, no retry while a project plays). */
    object ImageUpdateFailed : ProjectListEvent()

    /** The new project window is reset (ProjectReloadJob, after the filter sync). */
    object ResetNewProjectWindow : ProjectListEvent()

    /** The filters were synced with the stored shader codes (ProjectStateRefresher). */
    object FiltersSynced : ProjectListEvent()
}
