package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class TransitionPreviewBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final View transitionIncScrubberView;

  @NonNull
  public final View leftSeekView;

  @NonNull
  public final View projectInfoView;

  @NonNull
  public final View rightSeekView;

  @NonNull
  public final View playPauseButton;

  @NonNull
  public final View playbackSeeker;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final View jumpLeftButton;

  @NonNull
  public final View jumpRightButton;

  public TransitionPreviewBinding(@NonNull View rootView, @NonNull View transitionIncScrubberView, @NonNull View leftSeekView, @NonNull View projectInfoView, @NonNull View rightSeekView, @NonNull View playPauseButton, @NonNull View playbackSeeker, @NonNull FrameLayout previewContainer, @NonNull View jumpLeftButton, @NonNull View jumpRightButton)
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
}
