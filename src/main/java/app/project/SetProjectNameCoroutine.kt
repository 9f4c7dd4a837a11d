/*
 * Passes the new project name to the project interactor, nothing else.
 */
package app.project

internal suspend fun ProjectViewModel.setProjectName(projectName: String) {
    projectInteractor.setProjectName(projectName)
}
