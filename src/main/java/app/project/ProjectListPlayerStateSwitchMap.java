/*
 * Fills a table once, at class initialization, that maps each ProjectListPlayerState ordinal to a
 * case number: Project gets 1, ProjectList gets 2, and any other constant keeps 0.
 */
package app.project;

import app.projects2.ProjectListPlayerState;

// Maps player state ordinals to switch case indices.
public abstract class ProjectListPlayerStateSwitchMap {
    public static final int[] $SwitchMap$player$ProjectListPlayerState;

    static {
        int[] ordinals = new int[ProjectListPlayerState.values().length];
        // Catching NoSuchFieldError leaves an absent constant's slot at 0.
        try {
            ordinals[ProjectListPlayerState.Project.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProjectListPlayerState.ProjectList.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$player$ProjectListPlayerState = ordinals;
    }
}
