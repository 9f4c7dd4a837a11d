package app.audio.filters2

/**
 * Передаёт в ProjectInteractor все клипы текущего проекта, текущую позицию в секундах
 * и сообщение; остальные параметры остаются по умолчанию.
 */
internal suspend fun AudioFiltersViewModel.reloadClipFilters(message: String) {
    // Both values are read from getCurrentValue separately, so they may come from different states
    // if it changes between reads.
    projectInteractor.updateProjectStateDefaults(
        // список всех клипов берётся из текущего проекта
        clipList = getCurrentValue().project.allClips,

        // текущая позиция в секундах (мы храним в мс, конвертируем)
        positionSeconds = getCurrentValue().currentPositionMs / 1000.0,

        // сообщение, переданное вызывающей стороной
        notifyMessage = message
    )
}
