/*
 * Wraps one inflated fragment_preview view tree and exposes forty views found inside it as final
 * fields, alongside the root view itself. The two shorter inflate overloads pass through to the
 * three-argument one. That method inflates the layout and hands the result to bind, and code
 * holding an existing tree can call bind directly. bind looks each view up by resource id in a
 * fixed order and builds the binding only when every lookup succeeds, so a binding returned by
 * bind never holds a null field. Fields are set once in the constructor and never reassigned, so a
 * binding stays tied to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.garvato.angle.AngleRadiusCenterView;
import com.pelnodor.luma.ui.custom.markers.MarkerEditWindowView;
import com.pelnodor.luma.ui.custom.player.IncrementalScrubberView;
import com.pelnodor.luma.ui.custom.player.PlayerOscillogramView;
import com.pelnodor.luma.ui.custom.player.SytaRelView;
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow;
import com.pelnodor.luma.widget.VolumeControlView;
import com.pelnodor.luma.widget.player.TrimView;
import com.pelnodor.luma.widget.player.seek.SeekSliderView;
import com.pelnodor.luma.widget.player.storyboard.StoryboardView;

/**
 * Holds the views of R.layout.fragment_preview; fields as the code that reads them names them.
 */
public final class FragmentPreviewBinding implements ViewBinding
{
  /**
   * The view bind received, not looked up by id. getRoot returns it, and every other field was
   * searched for below it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MarkerEditWindowView markerEditWindow;

  @NonNull
  public final View btnInfo;

  /**
   * Bound to R.id.seekBar but typed VolumeControlView. It is a separate view from seekSlider,
   * which has its own id and type.
   */
  @NonNull
  public final VolumeControlView seekBar;

  @NonNull
  public final ImageView btnExternalMonitor;

  /**
   * Two fields share the ProjectInfoWindow type. This one comes from R.id.projectInfoWindow and
   * projectInfoView from R.id.projectInfoView, so they are distinct views and changing one leaves
   * the other as it was.
   */
  @NonNull
  public final ProjectInfoWindow projectInfoWindow;

  @NonNull
  public final View btnUndo;

  @NonNull
  public final View btnRedo;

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
  public final PlayerOscillogramView waveformView;

  @NonNull
  public final View preview;

  @NonNull
  public final ImageView btnMarker;

  @NonNull
  public final ImageView addMarkerButton;

  /**
   * A plain View from R.id.playPauseButton. btnPlayPause is a different ImageView under its own
   * id.
   */
  @NonNull
  public final View playPauseButton;

  @NonNull
  public final SeekSliderView seekSlider;

  @NonNull
  public final TrimView trimView;

  @NonNull
  public final IncrementalScrubberView videoIncScrubberView;

  @NonNull
  public final View jumpLeftButton;

  @NonNull
  public final View jumpRightButton;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView insertButton;

  @NonNull
  public final View seekBackButton;

  @NonNull
  public final View seekForwardButton;

  @NonNull
  public final ProjectInfoWindow projectInfoView;

  /**
   * Found by searching below rootView, so it is always a descendant of the root and never the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout rootPlayerFragment;

  @NonNull
  public final View pointControl;

  @NonNull
  public final AngleRadiusCenterView radialControl;

  @NonNull
  public final TextView tvPreviewPlayerError;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final TextView tvTimePosition;

  @NonNull
  public final TextView tvTrimDuration;

  @NonNull
  public final View playerContainer;

  @NonNull
  public final View bottomPlayerRect;

  @NonNull
  public final View controlLayout;

  @NonNull
  public final View controlPlaceholder;

  public FragmentPreviewBinding(@NonNull View rootView, @NonNull MarkerEditWindowView markerEditWindow, @NonNull View btnInfo, @NonNull VolumeControlView seekBar, @NonNull ImageView btnExternalMonitor, @NonNull ProjectInfoWindow projectInfoWindow, @NonNull View btnUndo, @NonNull View btnRedo, @NonNull View btnInsertClip, @NonNull View btnSplit, @NonNull View btnOverwrite, @NonNull View btnAppend, @NonNull SytaRelView sytaRel, @NonNull TextView tvTimecode, @NonNull StoryboardView storyboardView, @NonNull PlayerOscillogramView waveformView, @NonNull View preview, @NonNull ImageView btnMarker, @NonNull ImageView addMarkerButton, @NonNull View playPauseButton, @NonNull SeekSliderView seekSlider, @NonNull TrimView trimView, @NonNull IncrementalScrubberView videoIncScrubberView, @NonNull View jumpLeftButton, @NonNull View jumpRightButton, @NonNull FrameLayout previewContainer, @NonNull ImageView insertButton, @NonNull View seekBackButton, @NonNull View seekForwardButton, @NonNull ProjectInfoWindow projectInfoView, @NonNull ConstraintLayout rootPlayerFragment, @NonNull View pointControl, @NonNull AngleRadiusCenterView radialControl, @NonNull TextView tvPreviewPlayerError, @NonNull ImageView btnPlayPause, @NonNull TextView tvTimePosition, @NonNull TextView tvTrimDuration, @NonNull View playerContainer, @NonNull View bottomPlayerRect, @NonNull View controlLayout, @NonNull View controlPlaceholder)
  {
    this.rootView = rootView;
    this.markerEditWindow = markerEditWindow;
    this.btnInfo = btnInfo;
    this.seekBar = seekBar;
    this.btnExternalMonitor = btnExternalMonitor;
    this.projectInfoWindow = projectInfoWindow;
    this.btnUndo = btnUndo;
    this.btnRedo = btnRedo;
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
    this.addMarkerButton = addMarkerButton;
    this.playPauseButton = playPauseButton;
    this.seekSlider = seekSlider;
    this.trimView = trimView;
    this.videoIncScrubberView = videoIncScrubberView;
    this.jumpLeftButton = jumpLeftButton;
    this.jumpRightButton = jumpRightButton;
    this.previewContainer = previewContainer;
    this.insertButton = insertButton;
    this.seekBackButton = seekBackButton;
    this.seekForwardButton = seekForwardButton;
    this.projectInfoView = projectInfoView;
    this.rootPlayerFragment = rootPlayerFragment;
    this.pointControl = pointControl;
    this.radialControl = radialControl;
    this.tvPreviewPlayerError = tvPreviewPlayerError;
    this.btnPlayPause = btnPlayPause;
    this.tvTimePosition = tvTimePosition;
    this.tvTrimDuration = tvTrimDuration;
    this.playerContainer = playerContainer;
    this.bottomPlayerRect = bottomPlayerRect;
    this.controlLayout = controlLayout;
    this.controlPlaceholder = controlPlaceholder;
  }

  /**
   * Satisfies ViewBinding by returning the view bind received. When the binding is built through
   * inflate, that is the outermost view of the inflated layout.
   */
  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes get no container to be resolved against, and
   * the root is left detached. Same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is passed only so the root's layout attributes are resolved against it. The root is not
   * added to parent.
   */
  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflation always uses attachToRoot false, so the call returns the layout's own root rather
    // than parent. Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    // This branch calls addView on parent, so attachToParent true needs a non-null parent. addView
    // with one argument places the root after parent's existing children.
    if (attachToParent)
    {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as all forty ids exist below rootView.
   */
  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView)
  {
    // Declared outside the labeled block so the failure path after it can still read the last id
    // tried.
    int id;
    // Each lookup either falls through to the next or breaks out of this block. Reaching the
    // return inside means all forty views were found, while a break skips the return and lands on
    // the throw below.
    missingId:
    {
      // findChildViewById searches only rootView's children and their subtrees, never rootView
      // itself, and returns null when rootView is not a ViewGroup, so a non-group root fails here
      // at the first id. The result is cast to the local's declared type, so a view with this id
      // but another class throws ClassCastException rather than being treated as missing.
      id = R.id.markerEditWindow;
      MarkerEditWindowView markerEditWindow = ViewBindings.findChildViewById(rootView, id);
      if (markerEditWindow == null)
      {
        break missingId;
      }

      // Checks run top to bottom and the first failure stops the rest. If both btnInfo and btnUndo
      // were absent, only btnInfo would be named in the exception.
      id = R.id.btnInfo;
      View btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null)
      {
        break missingId;
      }

      id = R.id.seekBar;
      VolumeControlView seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null)
      {
        break missingId;
      }

      id = R.id.btnExternalMonitor;
      ImageView btnExternalMonitor = ViewBindings.findChildViewById(rootView, id);
      if (btnExternalMonitor == null)
      {
        break missingId;
      }

      id = R.id.projectInfoWindow;
      ProjectInfoWindow projectInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (projectInfoWindow == null)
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

      id = R.id.btnInsertClip;
      View btnInsertClip = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertClip == null)
      {
        break missingId;
      }

      id = R.id.btnSplit;
      View btnSplit = ViewBindings.findChildViewById(rootView, id);
      if (btnSplit == null)
      {
        break missingId;
      }

      id = R.id.btnOverwrite;
      View btnOverwrite = ViewBindings.findChildViewById(rootView, id);
      if (btnOverwrite == null)
      {
        break missingId;
      }

      id = R.id.btnAppend;
      View btnAppend = ViewBindings.findChildViewById(rootView, id);
      if (btnAppend == null)
      {
        break missingId;
      }

      id = R.id.sytaRel;
      SytaRelView sytaRel = ViewBindings.findChildViewById(rootView, id);
      if (sytaRel == null)
      {
        break missingId;
      }

      id = R.id.tvTimecode;
      TextView tvTimecode = ViewBindings.findChildViewById(rootView, id);
      if (tvTimecode == null)
      {
        break missingId;
      }

      id = R.id.storyboardView;
      StoryboardView storyboardView = ViewBindings.findChildViewById(rootView, id);
      if (storyboardView == null)
      {
        break missingId;
      }

      id = R.id.waveformView;
      PlayerOscillogramView waveformView = ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null)
      {
        break missingId;
      }

      id = R.id.preview;
      View preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null)
      {
        break missingId;
      }

      id = R.id.btnMarker;
      ImageView btnMarker = ViewBindings.findChildViewById(rootView, id);
      if (btnMarker == null)
      {
        break missingId;
      }

      id = R.id.addMarkerButton;
      ImageView addMarkerButton = ViewBindings.findChildViewById(rootView, id);
      if (addMarkerButton == null)
      {
        break missingId;
      }

      id = R.id.playPauseButton;
      View playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null)
      {
        break missingId;
      }

      id = R.id.seekSlider;
      SeekSliderView seekSlider = ViewBindings.findChildViewById(rootView, id);
      if (seekSlider == null)
      {
        break missingId;
      }

      id = R.id.trimView;
      TrimView trimView = ViewBindings.findChildViewById(rootView, id);
      if (trimView == null)
      {
        break missingId;
      }

      id = R.id.videoIncScrubberView;
      IncrementalScrubberView videoIncScrubberView = ViewBindings.findChildViewById(rootView, id);
      if (videoIncScrubberView == null)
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

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null)
      {
        break missingId;
      }

      id = R.id.insertButton;
      ImageView insertButton = ViewBindings.findChildViewById(rootView, id);
      if (insertButton == null)
      {
        break missingId;
      }

      id = R.id.seekBackButton;
      View seekBackButton = ViewBindings.findChildViewById(rootView, id);
      if (seekBackButton == null)
      {
        break missingId;
      }

      id = R.id.seekForwardButton;
      View seekForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (seekForwardButton == null)
      {
        break missingId;
      }

      id = R.id.projectInfoView;
      // Checked independently of projectInfoWindow above, so the layout must contain both ids even
      // though they share a type.
      ProjectInfoWindow projectInfoView = ViewBindings.findChildViewById(rootView, id);
      if (projectInfoView == null)
      {
        break missingId;
      }

      id = R.id.rootPlayerFragment;
      ConstraintLayout rootPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (rootPlayerFragment == null)
      {
        break missingId;
      }

      id = R.id.pointControl;
      View pointControl = ViewBindings.findChildViewById(rootView, id);
      if (pointControl == null)
      {
        break missingId;
      }

      id = R.id.radialControl;
      AngleRadiusCenterView radialControl = ViewBindings.findChildViewById(rootView, id);
      if (radialControl == null)
      {
        break missingId;
      }

      id = R.id.tvPreviewPlayerError;
      TextView tvPreviewPlayerError = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewPlayerError == null)
      {
        break missingId;
      }

      id = R.id.btnPlayPause;
      // Required in addition to playPauseButton, which was checked earlier under a different id.
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null)
      {
        break missingId;
      }

      id = R.id.tvTimePosition;
      TextView tvTimePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePosition == null)
      {
        break missingId;
      }

      id = R.id.tvTrimDuration;
      TextView tvTrimDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTrimDuration == null)
      {
        break missingId;
      }

      id = R.id.playerContainer;
      View playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null)
      {
        break missingId;
      }

      id = R.id.bottomPlayerRect;
      View bottomPlayerRect = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayerRect == null)
      {
        break missingId;
      }

      id = R.id.controlLayout;
      View controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null)
      {
        break missingId;
      }

      // The final check. Once it passes, every local declared in this block is non-null.
      id = R.id.controlPlaceholder;
      View controlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (controlPlaceholder == null)
      {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with rootView passed through
      // as the root instead of being looked up.
      return new FragmentPreviewBinding(rootView, markerEditWindow, btnInfo, seekBar, btnExternalMonitor, projectInfoWindow, btnUndo, btnRedo, btnInsertClip, btnSplit, btnOverwrite, btnAppend, sytaRel, tvTimecode, storyboardView, waveformView, preview, btnMarker, addMarkerButton, playPauseButton, seekSlider, trimView, videoIncScrubberView, jumpLeftButton, jumpRightButton, previewContainer, insertButton, seekBackButton, seekForwardButton, projectInfoView, rootPlayerFragment, pointControl, radialControl, tvPreviewPlayerError, btnPlayPause, tvTimePosition, tvTrimDuration, playerContainer, bottomPlayerRect, controlLayout, controlPlaceholder);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into package:type/entry
    // form, so a missing btnUndo yields a message ending in id/btnUndo.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path, so a caller never receives a partly filled instance,
    // only this NullPointerException naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
