package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnodor.luma.ui.custom.markers.MarkerEditWindowView;
import com.pelnodor.luma.ui.custom.player.SytaRelView;
import com.pelnodor.luma.widget.player.storyboard.StoryboardView;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class FragmentPreviewBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final MarkerEditWindowView markerEditWindow;

  @NonNull
  public final View btnRedo;

  @NonNull
  public final View btnInfo;

  @NonNull
  public final View seekBar;

  @NonNull
  public final ImageView btnExternalMonitor;

  @NonNull
  public final View projectInfoWindow;

  @NonNull
  public final View btnUndo;

  @NonNull
  public final View btnInsertClip;

  @NonNull
  public final View btnSplit;

  @NonNull
  public final View btnOverwrite;

  @NonNull
  public final View btnAppend;

  @NonNull
  public final SytaRelView sytaRel;

  @NonNull
  public final TextView tvTimecode;

  @NonNull
  public final StoryboardView storyboardView;

  @NonNull
  public final View waveformView;

  @NonNull
  public final View preview;

  @NonNull
  public final ImageView btnMarker;

  @NonNull
  public final ImageView insertButton;

  @NonNull
  public final View seekBackButton;

  @NonNull
  public final View seekForwardButton;

  @NonNull
  public final View projectInfoView;

  @NonNull
  public final View videoIncScrubberView;

  @NonNull
  public final ConstraintLayout rootPlayerFragment;

  @NonNull
  public final View pointControl;

  @NonNull
  public final View radialControl;

  public FragmentPreviewBinding(@NonNull View rootView, @NonNull MarkerEditWindowView markerEditWindow, @NonNull View btnRedo, @NonNull View btnInfo, @NonNull View seekBar, @NonNull ImageView btnExternalMonitor, @NonNull View projectInfoWindow, @NonNull View btnUndo, @NonNull View btnInsertClip, @NonNull View btnSplit, @NonNull View btnOverwrite, @NonNull View btnAppend, @NonNull SytaRelView sytaRel, @NonNull TextView tvTimecode, @NonNull StoryboardView storyboardView, @NonNull View waveformView, @NonNull View preview, @NonNull ImageView btnMarker, @NonNull ImageView insertButton, @NonNull View seekBackButton, @NonNull View seekForwardButton, @NonNull View projectInfoView, @NonNull View videoIncScrubberView, @NonNull ConstraintLayout rootPlayerFragment, @NonNull View pointControl, @NonNull View radialControl)
  {
    this.rootView = rootView;
    this.markerEditWindow = markerEditWindow;
    this.btnRedo = btnRedo;
    this.btnInfo = btnInfo;
    this.seekBar = seekBar;
    this.btnExternalMonitor = btnExternalMonitor;
    this.projectInfoWindow = projectInfoWindow;
    this.btnUndo = btnUndo;
    this.btnInsertClip = btnInsertClip;
    this.btnSplit = btnSplit;
    this.btnOverwrite = btnOverwrite;
    this.btnAppend = btnAppend;
    this.sytaRel = sytaRel;
    this.tvTimecode = tvTimecode;
    this.storyboardView = storyboardView;
    this.waveformView = waveformView;
    this.preview = preview;
    this.btnMarker = btnMarker;
    this.insertButton = insertButton;
    this.seekBackButton = seekBackButton;
    this.seekForwardButton = seekForwardButton;
    this.projectInfoView = projectInfoView;
    this.videoIncScrubberView = videoIncScrubberView;
    this.rootPlayerFragment = rootPlayerFragment;
    this.pointControl = pointControl;
    this.radialControl = radialControl;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
