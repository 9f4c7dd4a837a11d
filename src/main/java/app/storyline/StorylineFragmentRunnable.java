package app.storyline;

import android.view.ViewGroup;
import android.widget.ImageView;

import app.settings2.HelpAndSettingsWindow;
import app.ui.binding.StorylineBinding;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

/**
 * Runs one of three storyline layout tasks, chosen by the kind given when the runnable was built.
 * Each task checks first that the fragment can act and does nothing otherwise.
 */
public final class StorylineFragmentRunnable implements Runnable {
    public final int kind;
    public final StorylineFragment fragment;

    public StorylineFragmentRunnable(StorylineFragment storylineFragment, int ordinal) {
        this.kind = ordinal;
        this.fragment = storylineFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Handles any kind other than 0 and 1. It attaches the help and settings window held
            // by footerHolder to the settings button.
            default: {
                final StorylineFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (this$0.hasBinding()) {
                    final HelpAndSettingsWindow helpAndSettingsWindow = (HelpAndSettingsWindow)this$0.footerHolder.getValue();
                    final ViewBinding binding = this$0.binding;
                    Intrinsics.checkNotNull(binding);
                    final ImageView btnSettings = ((StorylineBinding)binding).btnSettings;
                    Intrinsics.checkNotNullExpressionValue(btnSettings, "binding.btnSettings");
                    helpAndSettingsWindow.attachToAnchor(btnSettings);
                }
                return;
            }
            case 1: {
                final StorylineFragment this$2 = this.fragment;
                final int defaultPosition2 = StorylineFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                if (this$2.hasBinding()) {
                    final ViewBinding binding2 = this$2.binding;
                    Intrinsics.checkNotNull(binding2);
                    // The content view is given the header's height as it is measured when this
                    // runs. A header not yet laid out would give 0.
                    final ViewGroup.LayoutParams layoutParams = ((StorylineBinding)binding2).contentView.getLayoutParams();
                    final ViewBinding binding3 = this$2.binding;
                    Intrinsics.checkNotNull(binding3);
                    layoutParams.height = ((StorylineBinding)binding3).headerView.getHeight();
                    final ViewBinding binding4 = this$2.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((StorylineBinding)binding4).contentView.setLayoutParams(layoutParams);
                }
                return;
            }
            case 0: {
                final StorylineFragment this$3 = this.fragment;
                final int defaultPosition3 = StorylineFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                // Both the scroll readiness and the view being active must hold. Otherwise the
                // scroll to the playhead is skipped with no retry.
                if (this$3.isReadyForScroll() && this$3.isViewActive()) {
                    this$3.scrollToPlayhead(true);
                }
                return;
            }
        }
    }
}
