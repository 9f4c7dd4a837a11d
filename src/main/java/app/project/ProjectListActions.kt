package app.project

/**
 * The one-shot project-list events ProjectListFragment.onEvent acts on (finish the task, or confirm a
 * finished consolidate/optimize run), compared by identity like ProjectListAction's constants. Finishing
 * the task is ProjectListAction.refresh, the event the settings window's close-app sends to the list's
 * view model (StorylineCallback 16); the other two are instances of their own.
 */
object ProjectListActions {
    @JvmField
    val FINISH_TASK: ProjectListAction = ProjectListAction.refresh

    @JvmField
    val CONSOLIDATE_SUCCESS = ProjectListAction()

    @JvmField
    val OPTIMIZE_SUCCESS = ProjectListAction()
}
