package projects;

/**
 * The two top screens of the app: one open project, or the list of projects.
 */
public enum ProjectScreen {
    Project, ProjectList
}
