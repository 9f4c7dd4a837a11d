package app.audio.filters2

/**
 * Подписывается на {@link ProjectInteractor#getProjectFlow()} и делегирует обработку каждой
 * новой версии проекта в {@link ProjectCollector#emit(Project)}.
 */
internal suspend fun AudioFiltersViewModel.collectProjectFlow() {
    // Suspends for as long as the flow is active; a new collector is made per call.
    projectInteractor.projectFlow.collect(ProjectCollector(this))
}
