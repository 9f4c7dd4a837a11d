package app.tasks

/** The main view model's start tasks by name (ImportUriJob: the picked folder did not become the app's folder). */
enum class TaskType {
    DEFAULT_FOLDER_MISSING,
}
