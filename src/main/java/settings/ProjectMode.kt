package settings

/**
 * The project list's mode as ProjectModeUpdateJob stores it (by ordinal, through updateProjectMode): the sort type
 * picked in the sorting window, as OptimizeMode is its sort direction.
 */
typealias ProjectMode = app.project.sorting.ProjectSortType
