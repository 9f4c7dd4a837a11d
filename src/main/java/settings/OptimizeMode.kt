package settings

/**
 * The project list's sort direction as OptimizeStateJob stores it (ProjectListFragmentLambda case 13
 * passes the SortDirection picked in the sorting window).
 */
typealias OptimizeMode = app.project.sorting.SortDirection
