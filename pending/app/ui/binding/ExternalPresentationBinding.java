package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnodor.luma.widget.SpinnerView;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under).
 */
public final class ExternalPresentationBinding implements ViewBinding
{
  private final ConstraintLayout rootView;

  public final ImageView btnPlayPause;
  public final ImageView btnStepBack;
  public final ImageView btnStepForward;
  public final ImageView imagePreview;
  public final FrameLayout playerGlLayout;
  public final SpinnerView spinnerProgressView;

  // The same views under the names other users read them by.
  public final ImageView playPauseButton;
  public final ImageView playButton;
  public final ImageView rewindButton;
  public final ImageView forwardButton;
  public final ImageView backgroundImageView;
  public final ImageView previewImage;
  public final FrameLayout playbackContainer;
  public final SpinnerView placeholderView;

  public ExternalPresentationBinding(ConstraintLayout rootView, ImageView btnPlayPause, ImageView btnStepBack, ImageView btnStepForward, ImageView imagePreview, FrameLayout playerGlLayout, SpinnerView spinnerProgressView)
  {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.btnStepBack = btnStepBack;
    this.btnStepForward = btnStepForward;
    this.imagePreview = imagePreview;
    this.playerGlLayout = playerGlLayout;
    this.spinnerProgressView = spinnerProgressView;
    this.playPauseButton = btnPlayPause;
    this.playButton = btnPlayPause;
    this.rewindButton = btnStepBack;
    this.forwardButton = btnStepForward;
    this.backgroundImageView = imagePreview;
    this.previewImage = imagePreview;
    this.playbackContainer = playerGlLayout;
    this.placeholderView = spinnerProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
