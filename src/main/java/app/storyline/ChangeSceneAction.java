/*
 * Immutable scene-change event holding the scene being left, the scene being entered, a duration
 * and a project-list flag; equality, hashing and the text form all use these four fields.
 */
package app.storyline;

import kotlin.jvm.internal.Intrinsics;

import app.scene.SceneLayout;

public final class ChangeSceneAction implements SceneEvent {
    public final int duration;
    public final boolean isProjectListTargetScene;
    public final SceneLayout newScene;
    public final SceneLayout oldScene;

    public ChangeSceneAction(SceneLayout oldScene, SceneLayout newScene, int duration, boolean isProjectListTargetScene) {
        // Both scenes must be non-null or construction throws; hashCode depends on this because it
        // calls hashCode on both scenes without checking.
        Intrinsics.checkNotNullParameter(oldScene, "oldScene");
        Intrinsics.checkNotNullParameter(newScene, "newScene");
        this.oldScene = oldScene;
        this.newScene = newScene;
        this.duration = duration;
        this.isProjectListTargetScene = isProjectListTargetScene;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChangeSceneAction)) {
            return false;
        } else {
            ChangeSceneAction action = (ChangeSceneAction) other;
            // Scenes are compared by identity, not equals, so two layouts match only when they are
            // the same instance.
            if (oldScene != action.oldScene) {
                return false;
            } else if (newScene != action.newScene) {
                return false;
            } else if (duration != action.duration) {
                return false;
            } else {
                return isProjectListTargetScene == action.isProjectListTargetScene;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 as ((old*31 + new)*31 + duration)*31 + flag, where
        // the flag adds 1 when true and 0 when false; int overflow simply wraps.
        int hash = oldScene.hashCode() * 31;
        int combined = (newScene.hashCode() + hash) * 31;
        int withDuration = (combined + Integer.hashCode(duration)) * 31;
        int flag = isProjectListTargetScene ? 1 : 0;
        return withDuration + (flag != 0 ? 1 : flag);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ChangeScene(oldScene=");
        builder.append(oldScene);
        builder.append(", newScene=");
        builder.append(newScene);
        builder.append(", duration=");
        builder.append(duration);
        builder.append(", isProjectListTargetScene=");
        builder.append(isProjectListTargetScene);
        builder.append(")");
        return builder.toString();
    }
}
