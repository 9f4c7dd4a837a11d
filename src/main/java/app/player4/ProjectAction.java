package app.player4;

/**
 * Common base type for project events sent through sendEvent.
 */
public abstract class ProjectAction {
}
