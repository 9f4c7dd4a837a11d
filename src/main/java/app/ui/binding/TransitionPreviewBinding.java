/*
 * Binds the transition preview player layout to typed fields. An inflate overload builds the tree
 * from R.layout.transition_preview, adds it to a parent when asked, and passes the root to bind.
 * bind looks up each playback, seek, storyboard and control view by id in a fixed order and builds
 * the binding only when every one is present. Otherwise it throws with the resource name of the
 * first missing id. No field is an alias here: each comes from its own id, so every field names a
 * distinct view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.player.IncrementalScrubberView;
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow;
import app.player5.PlaybackSeeker;
import com.pelnodor.luma.ui.custom.player.SytaRelView;
import com.pelnodor.luma.widget.player.seek.SeekSliderView;
import com.pelnodor.luma.widget.player.storyboard.StoryboardView;

/**
 * Holds the views of R.layout.transition_preview; fields as the code that reads them names them.
 */
public final class TransitionPreviewBinding implements ViewBinding
{
  /**
   * The root as given to bind; getRoot returns it. It is never the same object as
   * rootPlayerFragment, because lookups skip the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IncrementalScrubberView transitionIncScrubberView;

  @NonNull
  public final View leftSeekView;

  @NonNull
  public final ProjectInfoWindow projectInfoView;

  @NonNull
  public final View rightSeekView;

  /**
   * playPauseButton and btnPlay come from different ids, so they are two views; only btnPlay is
   * cast to ImageView.
   */
  @NonNull
  public final View playPauseButton;

  @NonNull
  public final PlaybackSeeker playbackSeeker;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final View jumpLeftButton;

  @NonNull
  public final View jumpRightButton;

  @NonNull
  public final View btnInfo;

  @NonNull
  public final View btnUndo;

  @NonNull
  public final View btnRedo;

  @NonNull
  public final ImageView btnExternalMonitor;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final StoryboardView storyBoard;

  @NonNull
  public final SytaRelView sytaRel;

  @NonNull
  public final SeekSliderView positionSlider;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final View bottomPlayerRect;

  @NonNull
  public final View controlAnchor;

  @NonNull
  public final View controlLayout;

  @NonNull
  public final ConstraintLayout rootPlayerFragment;

  /**
   * Takes twenty-two views in a fixed positional order; many are plain View, so callers passing
   * arguments out of order still compile.
   */
  public TransitionPreviewBinding(@NonNull View rootView, @NonNull IncrementalScrubberView transitionIncScrubberView, @NonNull View leftSeekView, @NonNull ProjectInfoWindow projectInfoView, @NonNull View rightSeekView, @NonNull View playPauseButton, @NonNull PlaybackSeeker playbackSeeker, @NonNull FrameLayout previewContainer, @NonNull View jumpLeftButton, @NonNull View jumpRightButton, @NonNull View btnInfo, @NonNull View btnUndo, @NonNull View btnRedo, @NonNull ImageView btnExternalMonitor, @NonNull ImageView btnPlay, @NonNull StoryboardView storyBoard, @NonNull SytaRelView sytaRel, @NonNull SeekSliderView positionSlider, @NonNull TextView tvCurrentTime, @NonNull View bottomPlayerRect, @NonNull View controlAnchor, @NonNull View controlLayout, @NonNull ConstraintLayout rootPlayerFragment)
  {
    this.rootView = rootView;
    this.transitionIncScrubberView = transitionIncScrubberView;
    this.leftSeekView = leftSeekView;
    this.projectInfoView = projectInfoView;
    this.rightSeekView = rightSeekView;
    this.playPauseButton = playPauseButton;
    this.playbackSeeker = playbackSeeker;
    this.previewContainer = previewContainer;
    this.jumpLeftButton = jumpLeftButton;
    this.jumpRightButton = jumpRightButton;
    this.btnInfo = btnInfo;
    this.btnUndo = btnUndo;
    this.btnRedo = btnRedo;
    this.btnExternalMonitor = btnExternalMonitor;
    this.btnPlay = btnPlay;
    this.storyBoard = storyBoard;
    this.sytaRel = sytaRel;
    this.positionSlider = positionSlider;
    this.tvCurrentTime = tvCurrentTime;
    this.bottomPlayerRect = bottomPlayerRect;
    this.controlAnchor = controlAnchor;
    this.controlLayout = controlLayout;
    this.rootPlayerFragment = rootPlayerFragment;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    // Returns the layout's own root, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static TransitionPreviewBinding inflate(@NonNull LayoutInflater inflater)
  {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitionPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    // parent supplies layout parameters only; nothing is added to it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static TransitionPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Attach is false here so that the inflater returns the layout root instead of the parent,
    // which is what bind must search.
    View root = inflater.inflate(R.layout.transition_preview, parent, false);
    if (attachToParent)
    {
      // Needs a non-null parent. The add happens before bind, so if bind then throws, the tree
      // stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitionPreviewBinding bind(@NonNull View rootView)
  {
    // Keeps the id last tried so the error path can name it.
    int id;
    // Each failed lookup breaks to the throw below; returning from inside the block is the only
    // way to finish without an exception.
    missingId:
    {
      id = R.id.transitionIncScrubberView;
      // Searches descendants only and casts the result to IncrementalScrubberView. A view of
      // another type under this id throws ClassCastException instead of being reported missing,
      // and a root that is not a ViewGroup fails here first.
      IncrementalScrubberView transitionIncScrubberView = ViewBindings.findChildViewById(rootView, id);
      if (transitionIncScrubberView == null)
      {
        break missingId;
      }

      id = R.id.leftSeekView;
      View leftSeekView = ViewBindings.findChildViewById(rootView, id);
      if (leftSeekView == null)
      {
        break missingId;
      }

      id = R.id.projectInfoView;
      ProjectInfoWindow projectInfoView = ViewBindings.findChildViewById(rootView, id);
      if (projectInfoView == null)
      {
        break missingId;
      }

      id = R.id.rightSeekView;
      View rightSeekView = ViewBindings.findChildViewById(rootView, id);
      if (rightSeekView == null)
      {
        break missingId;
      }

      id = R.id.playPauseButton;
      View playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null)
      {
        break missingId;
      }

      id = R.id.playbackSeeker;
      PlaybackSeeker playbackSeeker = ViewBindings.findChildViewById(rootView, id);
      if (playbackSeeker == null)
      {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null)
      {
        break missingId;
      }

      id = R.id.jumpLeftButton;
      View jumpLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpLeftButton == null)
      {
        break missingId;
      }

      id = R.id.jumpRightButton;
      View jumpRightButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpRightButton == null)
      {
        break missingId;
      }

      id = R.id.btnInfo;
      View btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null)
      {
        break missingId;
      }

      id = R.id.btnUndo;
      View btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null)
      {
        break missingId;
      }

      id = R.id.btnRedo;
      View btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null)
      {
        break missingId;
      }

      id = R.id.btnExternalMonitor;
      ImageView btnExternalMonitor = ViewBindings.findChildViewById(rootView, id);
      if (btnExternalMonitor == null)
      {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null)
      {
        break missingId;
      }

      id = R.id.storyBoard;
      StoryboardView storyBoard = ViewBindings.findChildViewById(rootView, id);
      if (storyBoard == null)
      {
        break missingId;
      }

      id = R.id.sytaRel;
      SytaRelView sytaRel = ViewBindings.findChildViewById(rootView, id);
      if (sytaRel == null)
      {
        break missingId;
      }

      id = R.id.positionSlider;
      SeekSliderView positionSlider = ViewBindings.findChildViewById(rootView, id);
      if (positionSlider == null)
      {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null)
      {
        break missingId;
      }

      id = R.id.bottomPlayerRect;
      View bottomPlayerRect = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayerRect == null)
      {
        break missingId;
      }

      id = R.id.controlAnchor;
      View controlAnchor = ViewBindings.findChildViewById(rootView, id);
      if (controlAnchor == null)
      {
        break missingId;
      }

      id = R.id.controlLayout;
      View controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null)
      {
        break missingId;
      }

      id = R.id.rootPlayerFragment;
      // Because only descendants are searched, a root that itself carries this id does not count;
      // the lookup needs a nested ConstraintLayout with it.
      ConstraintLayout rootPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (rootPlayerFragment == null)
      {
        break missingId;
      }

      // Argument order must match the constructor exactly; with this many View-typed neighbours, a
      // swap compiles and binds the wrong view without any error.
      return new TransitionPreviewBinding(rootView, transitionIncScrubberView, leftSeekView, projectInfoView, rightSeekView, playPauseButton, playbackSeeker, previewContainer, jumpLeftButton, jumpRightButton, btnInfo, btnUndo, btnRedo, btnExternalMonitor, btnPlay, storyBoard, sytaRel, positionSlider, tvCurrentTime, bottomPlayerRect, controlAnchor, controlLayout, rootPlayerFragment);
    }
    // Names the first missing view in lookup order: with btnUndo and rootPlayerFragment both
    // absent, the message names btnUndo.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a binding with a null field; a missing view fails here at bind time
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
