package app.project

/**
 * Passes the name unchanged to the interactor.
 */
internal suspend fun ProjectListViewModel.setProjectName(projectName: String) {
    projectInteractor.setProjectName(projectName)
}
