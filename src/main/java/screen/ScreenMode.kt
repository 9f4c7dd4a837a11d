package screen

/** Which pane the project screen shows beside the player: the storyline or the project list. */
enum class ScreenMode { Storyline, ProjectList }
