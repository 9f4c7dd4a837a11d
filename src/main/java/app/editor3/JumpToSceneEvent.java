/*
 * Scene event that asks to move to a given SceneLayout, which must not be null.
 */
package app.editor3;

import app.scene.SceneLayout;
import kotlin.jvm.internal.Intrinsics;

public final class JumpToSceneEvent extends SceneEvent {
    public final SceneLayout scene;

    public JumpToSceneEvent(SceneLayout sceneLayout) {
        super();
        Intrinsics.checkNotNullParameter(sceneLayout, "scene");
        this.scene = sceneLayout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JumpToSceneEvent)) {
            return false;
        }
        // Compares the scene by reference, not with equals, so two events match only when they
        // hold the very same SceneLayout object; hashing the same field keeps hashCode consistent
        // with this.
        return this.scene == ((JumpToSceneEvent) obj).scene;
    }

    @Override
    public final int hashCode() {
        return this.scene.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JumpToScene(scene=");
        sb.append(this.scene);
        sb.append(")");
        return sb.toString();
    }
}
