package app.storyline;

import app.ui.binding.StorylineBinding;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

/**
 * Smooth-scrolls the storyline timeline to the point for a given time, with translation handling
 * and scaling switched around the scroll.
 */
public final class ScrollToPositionRunnable implements Runnable {
    public final float position;
    public final StorylineFragment fragment;

    public ScrollToPositionRunnable(StorylineFragment storylineFragment, float position) {
        this.position = position;
        this.fragment = storylineFragment;
    }

    @Override
    public final void run() {
        final StorylineFragment this$0 = this.fragment;
        final int defaultPosition = StorylineFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Without a binding the view is gone, so the whole run does nothing.
        if (this$0.hasBinding()) {
            ((StoryLineViewModel)this$0.getViewModel()).clearTranslation();
            final ViewBinding binding = this$0.binding;
            Intrinsics.checkNotNull(binding);
            // The scroll is skipped when the frame period is zero or negative. Translation is
            // still cleared and stopped, and scaling is still disabled.
            if (((StorylineBinding)binding).timeline.getFramePeriodSec() > 0.0) {
                final ViewBinding binding2 = this$0.binding;
                Intrinsics.checkNotNull(binding2);
                ((StorylineBinding)binding2).timeline.smoothScrollTo(this$0.getPositionForTime(this.position), 0);
            }
            // Runs after the scroll is started, so scaling is off for the scroll that follows and
            // translation is stopped last.
            this$0.setScalingEnabled(false);
            ((StoryLineViewModel)this$0.getViewModel()).stopTranslation();
        }
    }
}
