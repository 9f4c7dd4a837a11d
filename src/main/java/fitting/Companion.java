package fitting;

import app.storyline.levels.LevelStoryVisitor;
import java.util.List;
import storyline.StorylineFit;

/**
 * The storyline drag's fit lookup under the name the Java drag code calls it (ChainTextUpdateTask): the step
 * StoryLineDragHandler calls as LevelStoryVisitor.takeLast(splitTrack, level), with the hovered
 * level and the dragged linked assets with their tracks.
 */
public final class Companion {
    private Companion() {
    }

    public static StorylineFit resolveFit(int level, List splitTrack) {
        return LevelStoryVisitor.INSTANCE.takeLast(splitTrack, level);
    }
}
