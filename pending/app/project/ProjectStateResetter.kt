package app.project

class ProjectStateResetter(private val viewModel: ProjectViewModel) {

    suspend operator fun invoke() {
        // isExportAllowed is true only while refreshProjects runs, and false again once it
        // returns.
        viewModel.state = viewModel.state.copy(isExportAllowed = true, isInitialLoadDone = true)
        viewModel.projectInteractor.refreshProjects()
        viewModel.state = viewModel.state.copy(isExportAllowed = false)
    }
}
