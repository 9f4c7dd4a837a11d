package editor

/** The editor's step as the player reads it: the project's main step, or the project list shown in the player pane. */
enum class EditorStep {
    MAIN,
    PROJECT_LIST,
}
