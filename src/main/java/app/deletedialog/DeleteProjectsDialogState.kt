package app.deletedialog

/** The settings' delete-projects list window state under the name loadDuplicateProjects uses (projects, isOpened). */
typealias DeleteProjectsDialogState = app.projects.DeleteProjectsState
