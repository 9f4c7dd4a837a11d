/*
 * Immutable pair that records the chosen scene type for landscape and for portrait separately;
 * both must be non-null. The no-argument constructor starts both orientations at Scene1. copy
 * builds a new pair in which masked fields are kept from an existing instance.
 */
package app.scene;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.SceneType;

/**
 * @property landscapeSceneType The type of the landscape scene.
 * @property portraitSceneType The type of the portrait scene.
 */
public final class SceneTypeState {
    public final SceneType landscapeSceneType;
    public final SceneType portraitSceneType;

    public SceneTypeState(SceneType landscapeSceneType, SceneType portraitSceneType) {
        Intrinsics.checkNotNullParameter(landscapeSceneType, "landscapeSceneType");
        Intrinsics.checkNotNullParameter(portraitSceneType, "portraitSceneType");
        this.landscapeSceneType = landscapeSceneType;
        this.portraitSceneType = portraitSceneType;
    }

    public SceneTypeState() {
        this(SceneType.Scene1, SceneType.Scene1);
    }

    /**
     * Bit 1 of defaultsMask keeps the source's landscape type and bit 2 keeps its portrait type;
     * unmasked fields take the arguments. Example: mask 2 with landscape Scene3 gives (Scene3,
     * source's portrait type).
     */
    public static SceneTypeState copy(
        SceneTypeState sceneTypeState,
        SceneType landscapeSceneType,
        SceneType portraitSceneType,
        int defaultsMask
    ) {
        if ((defaultsMask & 1) != 0) {
            landscapeSceneType = sceneTypeState.landscapeSceneType;
        }
        if ((defaultsMask & 2) != 0) {
            portraitSceneType = sceneTypeState.portraitSceneType;
        }

        // Dereferences the source so a null source throws even when mask 0 means none of its
        // fields were read.
        sceneTypeState.getClass();
        // Rejects a null type before construction, including a null passed for a field whose bit
        // is clear.
        Intrinsics.checkNotNullParameter(landscapeSceneType, "landscapeSceneType");
        Intrinsics.checkNotNullParameter(portraitSceneType, "portraitSceneType");
        return new SceneTypeState(landscapeSceneType, portraitSceneType);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof SceneTypeState)) {
            return false;
        }
        else {
            SceneTypeState that = (SceneTypeState)other;
            // Enum constants are singletons, so reference comparison is enough.
            if (this.landscapeSceneType != that.landscapeSceneType) {
                return false;
            }
            else {
                return this.portraitSceneType == that.portraitSceneType;
            }
        }
    }

    public final int hashCode() {
        // Uses the same two fields as equals, so equal states hash alike.
        int result = landscapeSceneType.hashCode();
        result = result * 31 + portraitSceneType.hashCode();
        return result;
    }

    public final String toString() {
        return "SceneTypeState(landscapeSceneType=" + this.landscapeSceneType + ", portraitSceneType=" + this.portraitSceneType + ")";
    }
}
