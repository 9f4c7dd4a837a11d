package app.projects2

/** What the player pane shows: the open project's storyline, or the project list. */
enum class ProjectListPlayerState {
    Project,
    ProjectList,
}
