/*
 * Builds the same ordinal-to-case table as ProjectListPlayerStateSwitchMap, on its own. Project
 * maps to 1, ProjectList to 2, and any other ProjectListPlayerState constant to 0; a constant that
 * cannot be resolved is skipped.
 */
package app.project;

import app.projects2.ProjectListPlayerState;

// Maps player state ordinals to switch case indices.
public abstract class ProjectListPlayerStateSwitchMapAlt {
    public static final int[] $SwitchMap$player$ProjectListPlayerState;

    static {
        int[] ordinals = new int[ProjectListPlayerState.values().length];
        try {
            ordinals[ProjectListPlayerState.Project.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ProjectListPlayerState.ProjectList.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$player$ProjectListPlayerState = ordinals;
    }
}
