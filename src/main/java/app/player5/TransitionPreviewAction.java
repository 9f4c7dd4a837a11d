/*
 * Packs several fragment callbacks for the transition preview screen into one Function0, whose
 * action code, fixed at construction, picks what invoke does. Codes 1, 12 and 13 return the
 * fragment's view model factory. Codes 8 and 11 build a TouchGestureListener whose callbacks are
 * further instances of this class. All other codes run a perform case that drives the play/pause
 * button, the scrubber, the seeker or the jump-button tooltips. The default perform case attaches
 * the player to the preview view and starts thumbnails, auto-start and position tracking. Every
 * perform case needs fragment.binding to be set, and the default case does nothing without a
 * playback.
 */
package app.player5;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.player.IncrementalScrubberView;

import app.preview.RendererTextureView;
import app.ui.ViewModelFragment;
import app.ui.binding.TransitionPreviewBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import player.VideoPlayer;
import ui.touch.TouchGestureListener;
import androidx.viewbinding.ViewBinding;

public final class TransitionPreviewAction extends Lambda implements Function0 {
   /**
    * Fixed at construction; each value stands for one behaviour, routed by invoke.
    */
   public final int action;
   public final TransitionPreviewFragment fragment;

   public TransitionPreviewAction(TransitionPreviewFragment fragment, int action) {
      super(0);
      this.action = action;
      this.fragment = fragment;
   }

   /**
    * Every branch returns the same fragment factory, so the action code does not change the
    * result.
    */
   public final ViewModelProvider.Factory getStore() {
      int action = this.action;
      ViewModelFragment fragment = this.fragment;
      switch(action) {
      case 1:
         return fragment.getViewModelFactory();
      case 12:
         return fragment.getViewModelFactory();
      default:
         return fragment.getViewModelFactory();
      }
   }

   /**
    * Action 8 wires the listener to actions 6 and 7 and EditorCallback 2. Any other code (11 via
    * invoke) wires actions 9 and 10 and EditorCallback 3. Both branches pass the same context and
    * the same trailing 468.
    */
   public final TouchGestureListener createGestureListener() {
      int action = this.action;
      TransitionPreviewFragment fragment = this.fragment;
      switch(action) {
      case 8:
         return new TouchGestureListener(fragment.requireContext(), new TransitionPreviewAction(fragment, 6), null, new EditorCallback(fragment, 2), null, new TransitionPreviewAction(fragment, 7), 468);
      default:
         return new TouchGestureListener(fragment.requireContext(), new TransitionPreviewAction(fragment, 9), null, new EditorCallback(fragment, 3), null, new TransitionPreviewAction(fragment, 10), 468);
      }
   }

   /**
    * Each case reads fragment.binding through checkNotNull, so it throws when called while the
    * binding is null. Codes 1, 8, 11, 12 and 13 never reach this method from invoke; called
    * directly, they fall to the default branch.
    */
   public final void perform() {
      int action = this.action;
      TransitionPreviewFragment fragment = this.fragment;
      switch(action) {
      case 0: {
         ViewBinding binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         ((TransitionPreviewBinding)binding).playPauseButton.setSelected(false);
         return;
      }
      case 2: {
         int index = TransitionPreviewFragment.ZERO_INDEX;
         fragment.setPlaying(false);
         return;
      }
      // Shows the scrubber and starts it across 0 to durationMs at currentPositionMs, reading both
      // from the view model's current ViewState. Case 5 undoes this.
      case 3: {
         ViewBinding binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         ((TransitionPreviewBinding)binding).playPauseButton.setTooltipText(null);
         ViewBinding scrubberBinding = fragment.binding;
         Intrinsics.checkNotNull(scrubberBinding);
         View scrubber = ((TransitionPreviewBinding)scrubberBinding).transitionIncScrubberView;
         Intrinsics.checkNotNullExpressionValue(scrubber, "binding.transitionIncScrubberView");
         scrubber.setVisibility(View.VISIBLE);
         ViewBinding viewBinding = fragment.binding;
         Intrinsics.checkNotNull(viewBinding);
         IncrementalScrubberView scrubberView = ((TransitionPreviewBinding)viewBinding).transitionIncScrubberView;
         ((PlayerViewModel)fragment.getViewModel()).getClass();
         scrubberView.startScrubbing(60.0F, 0L, ((ViewState)((PlayerViewModel)fragment.getViewModel()).getCurrentValue()).durationMs, ((ViewState)((PlayerViewModel)fragment.getViewModel()).getCurrentValue()).currentPositionMs);
         return;
      }
      case 4: {
         int index = TransitionPreviewFragment.ZERO_INDEX;
         fragment.setPlaying(true);
         return;
      }
      // Hides the scrubber and then seeks the view model to the position the scrubber holds,
      // reading it after the view is set to GONE.
      case 5: {
         ViewBinding binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         TransitionPreviewBinding previewBinding = (TransitionPreviewBinding)binding;
         String tooltip = fragment.getString(R.string.tooltip_play_pause);
         previewBinding.playPauseButton.setTooltipText(tooltip);
         ViewBinding scrubberBinding = fragment.binding;
         Intrinsics.checkNotNull(scrubberBinding);
         View scrubber = ((TransitionPreviewBinding)scrubberBinding).transitionIncScrubberView;
         Intrinsics.checkNotNullExpressionValue(scrubber, "binding.transitionIncScrubberView");
         scrubber.setVisibility(View.GONE);
         PlayerViewModel viewModel = (PlayerViewModel)fragment.getViewModel();
         ViewBinding viewBinding = fragment.binding;
         Intrinsics.checkNotNull(viewBinding);
         viewModel.seekTo(((TransitionPreviewBinding)viewBinding).transitionIncScrubberView.getPositionMs());
         return;
      }
      case 6: {
         ViewBinding binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         ((TransitionPreviewBinding)binding).playbackSeeker.seekTo(0L);
         return;
      }
      // Restores the jump-left tooltip and cancels any pending transitionJob; a null job is
      // skipped.
      case 7: {
         ViewBinding binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         TransitionPreviewBinding previewBinding = (TransitionPreviewBinding)binding;
         String tooltip = fragment.getString(R.string.tooltip_jump_left);
         previewBinding.jumpLeftButton.setTooltipText(tooltip);
         Job transitionJob = fragment.transitionJob;
         if(transitionJob != null) {
            transitionJob.cancel(null);
         }
         return;
      }
      // Seeks 32 ms before the end: a durationMs of 5000 gives 4968. A duration below 32 yields a
      // negative position, which is passed on unchanged.
      case 9: {
         ViewBinding binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         TransitionPreviewBinding previewBinding = (TransitionPreviewBinding)binding;
         ViewState state = (ViewState)((PlayerViewModel)fragment.getViewModel()).getCurrentValue();
         ((PlayerViewModel)fragment.getViewModel()).getClass();
         long position = state.durationMs - 32L;
         previewBinding.playbackSeeker.seekTo(position);
         return;
      }
      case 10: {
         ViewBinding binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         TransitionPreviewBinding previewBinding = (TransitionPreviewBinding)binding;
         String tooltip = fragment.getString(R.string.tooltip_jump_right);
         previewBinding.jumpRightButton.setTooltipText(tooltip);
         Job transitionJob = fragment.transitionJob;
         if(transitionJob != null) {
            transitionJob.cancel(null);
         }
         return;
      }
      // Runs only when the current ViewState holds a playback. It attaches that playback to
      // previewView, switches the view into transition preview mode and requests thumbnails. Each
      // previewView step is skipped when the view is null.
      default: {
         VideoPlayer playback = ((ViewState)((PlayerViewModel)fragment.getViewModel()).getCurrentValue()).playback;
         if(playback != null) {
            RendererTextureView previewView = fragment.previewView;
            if(previewView != null) {
               previewView.attachPlayback(playback);
            }

            RendererTextureView modeView = fragment.previewView;
            if(modeView != null) {
               modeView.setTransitionPreviewMode(true);
            }

            PlayerViewModel viewModel = (PlayerViewModel)fragment.getViewModel();
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // Width and height are read from previewContainer at call time; before layout, both
            // are 0.
            int width = ((TransitionPreviewBinding)binding).previewContainer.getWidth();
            ViewBinding heightBinding = fragment.binding;
            Intrinsics.checkNotNull(heightBinding);
            viewModel.grabTransitionThumbs(width, ((TransitionPreviewBinding)heightBinding).previewContainer.getHeight());
            // When isNeedAutoStart is set, the previous autoStartJob is cancelled before a new
            // AutoStartCoroutine's job replaces it.
            if(((ViewState)((PlayerViewModel)fragment.getViewModel()).getCurrentValue()).isNeedAutoStart) {
               PlayerViewModel autoStartModel = (PlayerViewModel)fragment.getViewModel();
               Job autoStartJob = autoStartModel.autoStartJob;
               if(autoStartJob != null) {
                  autoStartJob.cancel(null);
               }

               AutoStartCoroutine autoStart = new AutoStartCoroutine(autoStartModel, null);
               autoStartModel.autoStartJob = l3.R0(autoStartModel.scope, null, null, autoStart, 3);
            }

            // Feeds previewView.positionFlow to a PlayingTimeCollector started in the view model's
            // scope; this step is skipped when previewView is null.
            RendererTextureView timeView = fragment.previewView;
            if(timeView != null) {
               PlayerViewModel timeModel = (PlayerViewModel)fragment.getViewModel();
               timeModel.getClass();
               Flow playingTimeMsChanges = timeView.positionFlow;
               Intrinsics.checkNotNullParameter(playingTimeMsChanges, "playingTimeMsChanges");
               PlayingTimeCollector collector = new PlayingTimeCollector(playingTimeMsChanges, timeModel, null);
               l3.R0(timeModel.scope, null, null, collector, 3);
            }
         }
         return;
      }
      }
   }

   /**
    * Perform codes return Unit. Unlisted codes, such as 14 or negative values, also go to perform
    * and land in its default branch.
    */
   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch(this.action) {
      case 0:
         this.perform();
         return unit;
      case 1:
         return this.getStore();
      case 2:
         this.perform();
         return unit;
      case 3:
         this.perform();
         return unit;
      case 4:
         this.perform();
         return unit;
      case 5:
         this.perform();
         return unit;
      case 6:
         this.perform();
         return unit;
      case 7:
         this.perform();
         return unit;
      case 8:
         return this.createGestureListener();
      case 9:
         this.perform();
         return unit;
      case 10:
         this.perform();
         return unit;
      case 11:
         return this.createGestureListener();
      case 12:
         return this.getStore();
      case 13:
         return this.getStore();
      default:
         this.perform();
         return unit;
      }
   }
}
