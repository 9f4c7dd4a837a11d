/*
 * Two-argument callback, taking a long position and the modified project, that moves the seek
 * manager. With applyToAsset set, it seeks to the given position tagged with a drag-and-drop
 * action for the current asset. Otherwise it restores the project's playhead and resumes from
 * there, ignoring the given position.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;

import app.flow.DragAndDropAction;
import app.flow.PlaybackPositionTracker;
import app.flow.ResumeAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlayheadUpdateLambda extends Lambda implements Function2 {
    public final boolean $applyToAsset;
    public final MediaAsset $currentAsset;
    public final StoryLineViewModel this$0;

    public PlayheadUpdateLambda(boolean z, StoryLineViewModel storyLineViewModel0, MediaAsset mediaAsset0) {
        super(2);
        this.$applyToAsset = z;
        this.this$0 = storyLineViewModel0;
        this.$currentAsset = mediaAsset0;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        long v = ((Number)object0).longValue();
        Project modifiedProject = (Project)object1;
        if(this.$applyToAsset) {
            ((PlaybackPositionTracker)this.this$0.seekManager).updatePosition(v, new DragAndDropAction(this.$currentAsset.getId()));
        }
        else {
            // A null last playhead keeps the project's own value. For example, a last value of 4.5
            // sets the project playhead to 4.5 seconds, and the resume seek then uses
            // getProjectPlayheadMs derived from it.
            Double double0 = this.this$0.getLastPlayHeadSec();
            modifiedProject.setPlayHeadPositionSec((double0 == null ? modifiedProject.getPlayHeadPositionSec() : ((double)double0)));
            ((PlaybackPositionTracker)this.this$0.seekManager).updatePosition(modifiedProject.getProjectPlayheadMs(), ResumeAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
