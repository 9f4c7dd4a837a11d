package app.projects2

/** Copy of [ViewState] (Java) with the player state replaced, for the Kotlin callers. */
fun ViewState.copy(projectListPlayerState: ProjectListPlayerState = this.projectListPlayerState): ViewState =
    ViewState(projectListPlayerState)
