package app.project

/**
 * The one-shot project-list events ProjectListFragment.onEvent acts on (finish the task, or confirm a
 * finished consolidate/optimize run). Each is its own ProjectListAction instance, compared by identity
 * like ProjectListAction's constants.
 */
object ProjectListActions {
    @JvmField
    val FINISH_TASK = ProjectListAction()

    @JvmField
    val CONSOLIDATE_SUCCESS = ProjectListAction()

    @JvmField
    val OPTIMIZE_SUCCESS = ProjectListAction()
}
