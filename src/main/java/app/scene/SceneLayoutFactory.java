package app.scene;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.SceneType;

/**
 * Factory class responsible for creating and managing scene layouts based on aspect ratio and scene type.
 */
public final class SceneLayoutFactory {
    /**
     * Returns the corresponding SceneLayout based on the provided aspect ratio and scene type in landscape orientation.
     *
     * @param aspectRatio The aspect ratio of the layout.
     * @param sceneType The type of scene layout to be generated.
     * @return The SceneLayout object matching the aspect ratio and scene type in landscape mode.
     */
    public static SceneLayout getLandscapeLayout(float aspectRatio, SceneType sceneType) {
        // Rejects a null sceneType before the switch, which would otherwise fail on the null
        // reference.
        Intrinsics.checkNotNullParameter(sceneType, "sceneType");
        // The same wide or narrow decision picks between the paired constants of every scene type,
        // so both families must stay complete.
        boolean isWideAspectRatio = AspectRatioType.Companion.isWide(aspectRatio);
        // Each of the six scene types maps to exactly one landscape layout; project list only and
        // full screen are never returned here.
        switch (sceneType) {
            case Scene1:
                return isWideAspectRatio
                    ? SceneLayout.LandscapeWide1
                    : SceneLayout.LandscapeNarrow1;
            case Scene2:
                return isWideAspectRatio
                    ? SceneLayout.LandscapeWide2
                    : SceneLayout.LandscapeNarrow2;
            case Scene3:
                return isWideAspectRatio
                    ? SceneLayout.LandscapeWide3
                    : SceneLayout.LandscapeNarrow3;
            case Scene4:
                return isWideAspectRatio
                    ? SceneLayout.LandscapeWide4
                    : SceneLayout.LandscapeNarrow4;
            case Scene5:
                return isWideAspectRatio
                    ? SceneLayout.LandscapeWide5
                    : SceneLayout.LandscapeNarrow5;
            case Scene6:
                return isWideAspectRatio
                    ? SceneLayout.LandscapeWide6
                    : SceneLayout.LandscapeNarrow6;
            // Reached only for a SceneType constant outside Scene1 to Scene6; the call throws
            // instead of returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the corresponding SceneLayout based on the provided aspect ratio and scene type in portrait orientation.
     *
     * @param aspectRatio The aspect ratio of the layout.
     * @param sceneType The type of scene layout to be generated.
     * @return The SceneLayout object matching the aspect ratio and scene type in portrait mode.
     */
    public static SceneLayout getPortraitLayout(float aspectRatio, SceneType sceneType) {
        // Same null check as the landscape variant, for the same reason.
        Intrinsics.checkNotNullParameter(sceneType, "sceneType");
        boolean isWideAspectRatio = AspectRatioType.Companion.isWide(aspectRatio);
        // Mirrors the landscape switch; adding a SceneType constant needs a case in both methods
        // or it reaches the throwing default.
        switch (sceneType) {
            case Scene1:
                return isWideAspectRatio
                    ? SceneLayout.PortraitWide1
                    : SceneLayout.PortraitNarrow1;
            case Scene2:
                return isWideAspectRatio
                    ? SceneLayout.PortraitWide2
                    : SceneLayout.PortraitNarrow2;
            case Scene3:
                return isWideAspectRatio
                    ? SceneLayout.PortraitWide3
                    : SceneLayout.PortraitNarrow3;
            case Scene4:
                return isWideAspectRatio
                    ? SceneLayout.PortraitWide4
                    : SceneLayout.PortraitNarrow4;
            case Scene5:
                return isWideAspectRatio
                    ? SceneLayout.PortraitWide5
                    : SceneLayout.PortraitNarrow5;
            case Scene6:
                return isWideAspectRatio
                    ? SceneLayout.PortraitWide6
                    : SceneLayout.PortraitNarrow6;
            // Unmapped scene types throw rather than fall back to a default layout.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
