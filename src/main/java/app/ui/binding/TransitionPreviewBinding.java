package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.player.IncrementalScrubberView;
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow;
import app.player5.PlaybackSeeker;

/**
 * Holds the views of R.layout.transition_preview; fields as the code that reads them names them.
 */
public final class TransitionPreviewBinding implements ViewBinding
{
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

  public TransitionPreviewBinding(@NonNull View rootView, @NonNull IncrementalScrubberView transitionIncScrubberView, @NonNull View leftSeekView, @NonNull ProjectInfoWindow projectInfoView, @NonNull View rightSeekView, @NonNull View playPauseButton, @NonNull PlaybackSeeker playbackSeeker, @NonNull FrameLayout previewContainer, @NonNull View jumpLeftButton, @NonNull View jumpRightButton)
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
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static TransitionPreviewBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitionPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static TransitionPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.transition_preview, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitionPreviewBinding bind(@NonNull View rootView)
  {
    int id;
    missingId:
    {
      id = R.id.transitionIncScrubberView;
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

      return new TransitionPreviewBinding(rootView, transitionIncScrubberView, leftSeekView, projectInfoView, rightSeekView, playPauseButton, playbackSeeker, previewContainer, jumpLeftButton, jumpRightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
