package app.player4;

/**
 * Common base type for project events sent through sendEvent.
 * (The player screen casts every event of its view model to app.project.ProjectAction, so these are of that kind too.)
 */
public abstract class ProjectAction extends app.project.ProjectAction {
}
