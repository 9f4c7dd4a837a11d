/*
 * Refreshes a project by id. When the interactor reports no change, loading and sort visibility
 * are turned on, and isOpenTracks is set to the reported result either way.
 */
package app.project

suspend fun ProjectViewModel.refreshProjectState(projectId: Long) {
    val isProjectChanged = projectInteractor.refreshProject(projectId)
    if (!isProjectChanged) {
        setLoading(true)
        setSortVisible(true)
    }
    setViewState(
        state.copy(
            isOpenTracks = isProjectChanged
        )
    )
}
