/*
 * Binds R.layout.fragment_player. inflate inflates the layout and hands its root to bind, which
 * looks up the required children by id below the root and stops at the first absent one with a
 * NullPointerException naming that id. Many fields share one object. seekSlider is also
 * playerTimeline, timelineSlider and slider. The four centre, size and crop controls and the info
 * window get second names by plain assignment. R.id.titleView and the four effect-point button ids
 * are each looked up twice under two field names. A change made to such a view through one name
 * shows under all of them.
 */
package app.ui.binding;

import editor.AudioLevelsView;
import editor.TrackAudioLevelsView;
import com.pelnodor.luma.ui.custom.garvato.center.AmountCenterView;
import android.view.LayoutInflater;
import android.view.View;
import com.pelnodor.luma.widget.player.PlayheadPositionView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.garvato.angle.AngleRadiusCenterView;
import com.pelnodor.luma.ui.custom.garvato.cropping.CroppingControlView;
import com.pelnodor.luma.ui.custom.garvato.size.SizePositionControlView;
import com.pelnodor.luma.ui.custom.markers.MarkerEditWindowView;
import com.pelnodor.luma.ui.custom.markers.MarkersView;
import com.pelnodor.luma.ui.custom.player.SytaRelView;
import com.pelnodor.luma.ui.custom.player.VeldaDexInfoView;
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow;
import com.pelnodor.luma.ui.custom.player.IncrementalScrubberView;
import com.pelnodor.luma.ui.screens.effects.titles.TitleView;
import com.pelnodor.luma.widget.player.TransitionView;
import com.pelnodor.luma.widget.player.TrimView;
import com.pelnodor.luma.widget.player.seek.SeekSliderView;
import com.pelnodor.luma.widget.player.seek.TimelineProjectionView;
import com.pelnodor.luma.widget.points.EffectPointsView;

/**
 * Holds the views of R.layout.fragment_player; fields as the code that reads them names them.
 */
public final class FragmentPlayerBinding implements ViewBinding
{
  /**
   * The view passed to bind, returned by getRoot. Lookups run only over its children and their
   * subtrees, so a required id placed on the root itself would not be found.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvWrongMessage;

  @NonNull
  public final MarkerEditWindowView markerEditor;

  @NonNull
  public final View playerView;

  @NonNull
  public final ConstraintLayout rootPlayerFragment;

  /**
   * Found under R.id.markerEditWindow, a different id from the one markerEditor uses, so unlike
   * the aliased fields these two may hold different views.
   */
  @NonNull
  public final MarkerEditWindowView markerEditWindow;

  @NonNull
  public final ImageView btnMarker;

  @NonNull
  public final ImageView insertModeButton;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final View trackHeader;

  @NonNull
  public final View frameView;

  @NonNull
  public final IncrementalScrubberView incScrubberView;

  /**
   * One slider under four names: bind assigns this same object to playerTimeline, timelineSlider
   * and slider, so listeners or positions set through any of them act on the one view.
   */
  @NonNull
  public final SeekSliderView seekSlider;

  @NonNull
  public final ImageView btnExternalMonitor;

  @NonNull
  public final View btnUndo;

  @NonNull
  public final View btnFrameBack;

  @NonNull
  public final View btnFrameForward;

  @NonNull
  public final View btnPrevMarker;

  @NonNull
  public final View btnNextMarker;

  @NonNull
  public final FrameLayout stubLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final PlayheadPositionView seekView;

  @NonNull
  public final TextView tvPlayerError;

  @NonNull
  public final TimelineProjectionView timelineProjectionView;

  @NonNull
  public final AudioLevelsView audioLevelsView;

  @NonNull
  public final TrackAudioLevelsView trackAudioLevelsView;

  @NonNull
  public final View editPanel;

  @NonNull
  public final View previewView;

  /**
   * Holds the same TitleView as titleView; both come from R.id.titleView.
   */
  @NonNull
  public final TitleView titleLayersView;

  @NonNull
  public final View leftSeekButton;

  @NonNull
  public final View rightSeekButton;

  /**
   * Alias of seekSlider, assigned in bind without a lookup.
   */
  @NonNull
  public final SeekSliderView playerTimeline;

  @NonNull
  public final View btnJumpLeft;

  @NonNull
  public final View btnJumpRight;

  /**
   * Found under R.id.ivAddFirstEffectPoint, so it is the same view as ivAddFirstEffectPoint but
   * typed as View; the other three effect-point button fields pair with their iv fields the same
   * way.
   */
  @NonNull
  public final View addFirstEffectPointButton;

  @NonNull
  public final View clearEffectPointsButton;

  @NonNull
  public final View removeEffectPointButton;

  @NonNull
  public final SeekSliderView timelineSlider;

  @NonNull
  public final EffectPointsView effectPointsView;

  @NonNull
  public final PlayheadPositionView audioWaveformView;

  @NonNull
  public final PlayheadPositionView timelineView;

  @NonNull
  public final View addEffectPointButton;

  @NonNull
  public final FrameLayout effectPointsLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView clipPositionText;

  @NonNull
  public final VeldaDexInfoView veldaDexView;

  @NonNull
  public final TextView tvSelectedClipDuration;

  @NonNull
  public final SizePositionControlView sizePositionControl;

  @NonNull
  public final CroppingControlView croppingControl;

  @NonNull
  public final AmountCenterView amountCenterControl;

  @NonNull
  public final AngleRadiusCenterView angleRadiusCenterControl;

  @NonNull
  public final VeldaDexInfoView veldaDexInfo;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TrimView projectMarkInOut;

  @NonNull
  public final View btnMarkIn;

  @NonNull
  public final View btnMarkOut;

  @NonNull
  public final MarkersView markersView;

  @NonNull
  public final View btnInsertClip;

  @NonNull
  public final View btnSlipTrim;

  @NonNull
  public final FrameLayout layControl;

  @NonNull
  public final FrameLayout playerGlLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SeekSliderView slider;

  @NonNull
  public final View btnPlayPause;

  @NonNull
  public final View btnJumpForward;

  @NonNull
  public final View btnJumpBack;

  /**
   * The same info window is also published as projectInfoView, typed there as plain View.
   */
  @NonNull
  public final ProjectInfoWindow projectInfoWindow;

  @NonNull
  public final FrameLayout layInfo;

  @NonNull
  public final SytaRelView sytaRelView;

  /**
   * Same view as addFirstEffectPointButton, typed ImageView here so that image methods need no
   * cast.
   */
  @NonNull
  public final ImageView ivAddFirstEffectPoint;

  @NonNull
  public final ImageView ivClearEffectPoints;

  @NonNull
  public final ImageView ivRemoveEffectPoint;

  @NonNull
  public final TrimView trimView;

  @NonNull
  public final View btnStepForward;

  @NonNull
  public final View btnStepBack;

  @NonNull
  public final ImageView ivAddEffectPoint;

  @NonNull
  public final View btnProjectInfo;

  @NonNull
  public final View btnRedo;

  @NonNull
  public final View bottomPlayerRect;

  @NonNull
  public final View garvaToControls;

  @NonNull
  public final TextView tvTrimPosition;

  @NonNull
  public final View projectInfoView;

  @NonNull
  /** The same controls as {@link #amountCenterControl} and {@link #angleRadiusCenterControl} (the player view updater's names). */
  public final AmountCenterView amountCenterView;

  @NonNull
  public final AngleRadiusCenterView angleRadiusCenterView;

  @NonNull
  /** The same size-position control as {@link #sizePositionControl} (the player view updater shows it under this name). */
  public final SizePositionControlView sizePositionControlView;

  @NonNull
  public final FrameLayout layTime;

  @NonNull
  public final View swipeTooltipView;

  @NonNull
  public final FrameLayout trackEditorLayout;

  @NonNull
  public final View vTimelineProjection;

  @NonNull
  public final TransitionView transitionView;

  @NonNull
  public final View viewPlayPauseAdditionalTooltip;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * Alias of croppingControl, assigned in bind.
   */
  @NonNull
  public final CroppingControlView croppingControlView;

  /**
   * firstView, valueView and editText use the ids that FontPickerBinding binds, searched here
   * below the fragment_player root.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final RecyclerView valueView;

  @NonNull
  public final TextView editText;

  /**
   * Only stores references. Aliases arrive as separate arguments that bind has already set equal
   * to their sources, so an instance built by hand need not share views the way bind's does.
   * audioLevelsView and trackAudioLevelsView come last here, though they are declared earlier
   * among the fields.
   */
  public FragmentPlayerBinding(@NonNull View rootView, @NonNull TextView tvWrongMessage, @NonNull MarkerEditWindowView markerEditor, @NonNull View playerView, @NonNull ConstraintLayout rootPlayerFragment, @NonNull MarkerEditWindowView markerEditWindow, @NonNull ImageView btnMarker, @NonNull ImageView insertModeButton, @NonNull FrameLayout playerContainer, @NonNull ImageView playPauseButton, @NonNull View trackHeader, @NonNull View frameView, @NonNull IncrementalScrubberView incScrubberView, @NonNull SeekSliderView seekSlider, @NonNull ImageView btnExternalMonitor, @NonNull View btnUndo, @NonNull View btnFrameBack, @NonNull View btnFrameForward, @NonNull View btnPrevMarker, @NonNull View btnNextMarker, @NonNull FrameLayout stubLayout, @NonNull ImageView backgroundImage, @NonNull PlayheadPositionView seekView, @NonNull TextView tvPlayerError, @NonNull TimelineProjectionView timelineProjectionView, @NonNull View editPanel, @NonNull View previewView, @NonNull TitleView titleLayersView, @NonNull View leftSeekButton, @NonNull View rightSeekButton, @NonNull SeekSliderView playerTimeline, @NonNull View btnJumpLeft, @NonNull View btnJumpRight, @NonNull View addFirstEffectPointButton, @NonNull View clearEffectPointsButton, @NonNull View removeEffectPointButton, @NonNull SeekSliderView timelineSlider, @NonNull EffectPointsView effectPointsView, @NonNull PlayheadPositionView audioWaveformView, @NonNull PlayheadPositionView timelineView, @NonNull View addEffectPointButton, @NonNull FrameLayout effectPointsLayout, @NonNull TextView positionText, @NonNull TextView clipPositionText, @NonNull VeldaDexInfoView veldaDexView, @NonNull TextView tvSelectedClipDuration, @NonNull SizePositionControlView sizePositionControl, @NonNull CroppingControlView croppingControl, @NonNull AmountCenterView amountCenterControl, @NonNull AngleRadiusCenterView angleRadiusCenterControl, @NonNull VeldaDexInfoView veldaDexInfo, @NonNull TitleView titleView, @NonNull TrimView projectMarkInOut, @NonNull View btnMarkIn, @NonNull View btnMarkOut, @NonNull MarkersView markersView, @NonNull View btnInsertClip, @NonNull View btnSlipTrim, @NonNull FrameLayout layControl, @NonNull FrameLayout playerGlLayout, @NonNull FrameLayout rootLayout, @NonNull SeekSliderView slider, @NonNull View btnPlayPause, @NonNull View btnJumpForward, @NonNull View btnJumpBack, @NonNull ProjectInfoWindow projectInfoWindow, @NonNull FrameLayout layInfo, @NonNull SytaRelView sytaRelView, @NonNull ImageView ivAddFirstEffectPoint, @NonNull ImageView ivClearEffectPoints, @NonNull ImageView ivRemoveEffectPoint, @NonNull TrimView trimView, @NonNull View btnStepForward, @NonNull View btnStepBack, @NonNull ImageView ivAddEffectPoint, @NonNull View btnProjectInfo, @NonNull View btnRedo, @NonNull View bottomPlayerRect, @NonNull View garvaToControls, @NonNull TextView tvTrimPosition, @NonNull View projectInfoView, @NonNull AmountCenterView amountCenterView, @NonNull AngleRadiusCenterView angleRadiusCenterView, @NonNull SizePositionControlView sizePositionControlView, @NonNull FrameLayout layTime, @NonNull View swipeTooltipView, @NonNull FrameLayout trackEditorLayout, @NonNull View vTimelineProjection, @NonNull TransitionView transitionView, @NonNull View viewPlayPauseAdditionalTooltip, @NonNull TextView tvCurrentTime, @NonNull CroppingControlView croppingControlView, @NonNull View firstView, @NonNull RecyclerView valueView, @NonNull TextView editText, @NonNull AudioLevelsView audioLevelsView, @NonNull TrackAudioLevelsView trackAudioLevelsView)
  {
    this.rootView = rootView;
    this.tvWrongMessage = tvWrongMessage;
    this.markerEditor = markerEditor;
    this.playerView = playerView;
    this.rootPlayerFragment = rootPlayerFragment;
    this.markerEditWindow = markerEditWindow;
    this.btnMarker = btnMarker;
    this.insertModeButton = insertModeButton;
    this.playerContainer = playerContainer;
    this.playPauseButton = playPauseButton;
    this.trackHeader = trackHeader;
    this.frameView = frameView;
    this.incScrubberView = incScrubberView;
    this.seekSlider = seekSlider;
    this.btnExternalMonitor = btnExternalMonitor;
    this.btnUndo = btnUndo;
    this.btnFrameBack = btnFrameBack;
    this.btnFrameForward = btnFrameForward;
    this.btnPrevMarker = btnPrevMarker;
    this.btnNextMarker = btnNextMarker;
    this.stubLayout = stubLayout;
    this.backgroundImage = backgroundImage;
    this.seekView = seekView;
    this.tvPlayerError = tvPlayerError;
    this.timelineProjectionView = timelineProjectionView;
    this.editPanel = editPanel;
    this.previewView = previewView;
    this.titleLayersView = titleLayersView;
    this.leftSeekButton = leftSeekButton;
    this.rightSeekButton = rightSeekButton;
    this.playerTimeline = playerTimeline;
    this.btnJumpLeft = btnJumpLeft;
    this.btnJumpRight = btnJumpRight;
    this.addFirstEffectPointButton = addFirstEffectPointButton;
    this.clearEffectPointsButton = clearEffectPointsButton;
    this.removeEffectPointButton = removeEffectPointButton;
    this.timelineSlider = timelineSlider;
    this.effectPointsView = effectPointsView;
    this.audioWaveformView = audioWaveformView;
    this.timelineView = timelineView;
    this.addEffectPointButton = addEffectPointButton;
    this.effectPointsLayout = effectPointsLayout;
    this.positionText = positionText;
    this.clipPositionText = clipPositionText;
    this.veldaDexView = veldaDexView;
    this.tvSelectedClipDuration = tvSelectedClipDuration;
    this.sizePositionControl = sizePositionControl;
    this.croppingControl = croppingControl;
    this.amountCenterControl = amountCenterControl;
    this.angleRadiusCenterControl = angleRadiusCenterControl;
    this.veldaDexInfo = veldaDexInfo;
    this.titleView = titleView;
    this.projectMarkInOut = projectMarkInOut;
    this.btnMarkIn = btnMarkIn;
    this.btnMarkOut = btnMarkOut;
    this.markersView = markersView;
    this.btnInsertClip = btnInsertClip;
    this.btnSlipTrim = btnSlipTrim;
    this.layControl = layControl;
    this.playerGlLayout = playerGlLayout;
    this.rootLayout = rootLayout;
    this.slider = slider;
    this.btnPlayPause = btnPlayPause;
    this.btnJumpForward = btnJumpForward;
    this.btnJumpBack = btnJumpBack;
    this.projectInfoWindow = projectInfoWindow;
    this.layInfo = layInfo;
    this.sytaRelView = sytaRelView;
    this.ivAddFirstEffectPoint = ivAddFirstEffectPoint;
    this.ivClearEffectPoints = ivClearEffectPoints;
    this.ivRemoveEffectPoint = ivRemoveEffectPoint;
    this.trimView = trimView;
    this.btnStepForward = btnStepForward;
    this.btnStepBack = btnStepBack;
    this.ivAddEffectPoint = ivAddEffectPoint;
    this.btnProjectInfo = btnProjectInfo;
    this.btnRedo = btnRedo;
    this.bottomPlayerRect = bottomPlayerRect;
    this.garvaToControls = garvaToControls;
    this.tvTrimPosition = tvTrimPosition;
    this.projectInfoView = projectInfoView;
    this.amountCenterView = amountCenterView;
    this.angleRadiusCenterView = angleRadiusCenterView;
    this.sizePositionControlView = sizePositionControlView;
    this.layTime = layTime;
    this.swipeTooltipView = swipeTooltipView;
    this.trackEditorLayout = trackEditorLayout;
    this.vTimelineProjection = vTimelineProjection;
    this.transitionView = transitionView;
    this.viewPlayPauseAdditionalTooltip = viewPlayPauseAdditionalTooltip;
    this.tvCurrentTime = tvCurrentTime;
    this.croppingControlView = croppingControlView;
    this.firstView = firstView;
    this.valueView = valueView;
    this.editText = editText;
    this.audioLevelsView = audioLevelsView;
    this.trackAudioLevelsView = trackAudioLevelsView;
  }

  /**
   * Returns the root given to bind, which after inflate is the view inflated from fragment_player.
   */
  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root keeps none of its XML layout_ attributes and gets default
   * params from whatever it is later added to.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to generate the root's layout params; the root is not added to it.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  /**
   * Inflates, optionally attaches, then binds; the binding is built from the inflated root whether
   * or not it was attached.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false so that inflate returns the new root rather than parent, since bind
    // needs the root as its search start.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    if (attachToParent)
    {
      parent.addView(root);
    }
    // If the layout lacks a required id, bind throws here after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order, fills the alias locals from views already found,
   * and builds the binding only if none is absent; the first absent id in that order is the one
   * the exception reports.
   */
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView)
  {
    // Holds the id of the lookup in progress. Alias assignments do not change it, so after a
    // failed lookup breaks out it names that lookup's id.
    int id;
    // Labelled block: a failed check breaks to the code after it, which builds the message and
    // throws; success leaves through the return at the end.
    missingId:
    {
      id = R.id.tvWrongMessage;
      // The generic lookup casts to the declared type, so a view of the wrong class under an id
      // fails with ClassCastException at that line, not with the absent-view message.
      TextView tvWrongMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongMessage == null)
      {
        break missingId;
      }

      id = R.id.markerEditor;
      MarkerEditWindowView markerEditor = ViewBindings.findChildViewById(rootView, id);
      if (markerEditor == null)
      {
        break missingId;
      }

      id = R.id.playerView;
      View playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null)
      {
        break missingId;
      }

      id = R.id.rootPlayerFragment;
      // For this to succeed, R.id.rootPlayerFragment must sit on a descendant of rootView, not on
      // rootView itself.
      ConstraintLayout rootPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (rootPlayerFragment == null)
      {
        break missingId;
      }

      id = R.id.markerEditWindow;
      MarkerEditWindowView markerEditWindow = ViewBindings.findChildViewById(rootView, id);
      if (markerEditWindow == null)
      {
        break missingId;
      }

      id = R.id.btnMarker;
      ImageView btnMarker = ViewBindings.findChildViewById(rootView, id);
      if (btnMarker == null)
      {
        break missingId;
      }

      id = R.id.insertModeButton;
      ImageView insertModeButton = ViewBindings.findChildViewById(rootView, id);
      if (insertModeButton == null)
      {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null)
      {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null)
      {
        break missingId;
      }

      id = R.id.trackHeader;
      View trackHeader = ViewBindings.findChildViewById(rootView, id);
      if (trackHeader == null)
      {
        break missingId;
      }

      id = R.id.frameView;
      View frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null)
      {
        break missingId;
      }

      id = R.id.incScrubberView;
      IncrementalScrubberView incScrubberView = ViewBindings.findChildViewById(rootView, id);
      if (incScrubberView == null)
      {
        break missingId;
      }

      id = R.id.seekSlider;
      // The one SeekSliderView found here later fills playerTimeline, timelineSlider and slider;
      // none of those gets a lookup of its own.
      SeekSliderView seekSlider = ViewBindings.findChildViewById(rootView, id);
      if (seekSlider == null)
      {
        break missingId;
      }

      id = R.id.btnExternalMonitor;
      ImageView btnExternalMonitor = ViewBindings.findChildViewById(rootView, id);
      if (btnExternalMonitor == null)
      {
        break missingId;
      }

      id = R.id.btnUndo;
      View btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null)
      {
        break missingId;
      }

      id = R.id.btnFrameBack;
      View btnFrameBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFrameBack == null)
      {
        break missingId;
      }

      id = R.id.btnFrameForward;
      View btnFrameForward = ViewBindings.findChildViewById(rootView, id);
      if (btnFrameForward == null)
      {
        break missingId;
      }

      id = R.id.btnPrevMarker;
      View btnPrevMarker = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMarker == null)
      {
        break missingId;
      }

      id = R.id.btnNextMarker;
      View btnNextMarker = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMarker == null)
      {
        break missingId;
      }

      id = R.id.stubLayout;
      FrameLayout stubLayout = ViewBindings.findChildViewById(rootView, id);
      if (stubLayout == null)
      {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null)
      {
        break missingId;
      }

      id = R.id.seekView;
      PlayheadPositionView seekView = ViewBindings.findChildViewById(rootView, id);
      if (seekView == null)
      {
        break missingId;
      }

      id = R.id.tvPlayerError;
      TextView tvPlayerError = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerError == null)
      {
        break missingId;
      }

      id = R.id.timelineProjectionView;
      TimelineProjectionView timelineProjectionView = ViewBindings.findChildViewById(rootView, id);
      if (timelineProjectionView == null)
      {
        break missingId;
      }

      id = R.id.editPanel;
      View editPanel = ViewBindings.findChildViewById(rootView, id);
      if (editPanel == null)
      {
        break missingId;
      }

      id = R.id.previewView;
      View previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null)
      {
        break missingId;
      }

      // The title view the player's listeners are set on (titleView: size, layer select and position) is the one the
      // title layers are shown in (PlayerFragmentCallback2 4 reads its size and sets its layers).
      id = R.id.titleView;
      TitleView titleLayersView = ViewBindings.findChildViewById(rootView, id);
      // If this check passes, the later R.id.titleView lookup for titleView finds the same view
      // and passes too.
      if (titleLayersView == null)
      {
        break missingId;
      }

      id = R.id.leftSeekButton;
      View leftSeekButton = ViewBindings.findChildViewById(rootView, id);
      if (leftSeekButton == null)
      {
        break missingId;
      }

      id = R.id.rightSeekButton;
      View rightSeekButton = ViewBindings.findChildViewById(rootView, id);
      if (rightSeekButton == null)
      {
        break missingId;
      }

      // The jump buttons' taps set the position of the one seek slider, whose seeks reach the player.
      SeekSliderView playerTimeline = seekSlider;

      // The alias above needs no check of its own, since seekSlider was checked when it was found.
      id = R.id.btnJumpLeft;
      View btnJumpLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpLeft == null)
      {
        break missingId;
      }

      id = R.id.btnJumpRight;
      View btnJumpRight = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpRight == null)
      {
        break missingId;
      }

      // The effect-point buttons the player's state shows (PlayerFragmentUpdater) are the ones PlayerFragment listens to.
      id = R.id.ivAddFirstEffectPoint;
      View addFirstEffectPointButton = ViewBindings.findChildViewById(rootView, id);
      // Typed View, so this lookup's cast cannot fail; the ImageView lookup of the same id further
      // down can.
      if (addFirstEffectPointButton == null)
      {
        break missingId;
      }

      id = R.id.ivClearEffectPoints;
      View clearEffectPointsButton = ViewBindings.findChildViewById(rootView, id);
      if (clearEffectPointsButton == null)
      {
        break missingId;
      }

      id = R.id.ivRemoveEffectPoint;
      View removeEffectPointButton = ViewBindings.findChildViewById(rootView, id);
      if (removeEffectPointButton == null)
      {
        break missingId;
      }

      // The player pane has one seek slider: the playhead and effect points (PlayerFragmentUpdater) go to it.
      SeekSliderView timelineSlider = seekSlider;

      id = R.id.effectPointsView;
      EffectPointsView effectPointsView = ViewBindings.findChildViewById(rootView, id);
      if (effectPointsView == null)
      {
        break missingId;
      }

      id = R.id.audioWaveformView;
      // audioWaveformView and timelineView share the PlayheadPositionView type with seekView, but
      // each comes from its own id.
      PlayheadPositionView audioWaveformView = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveformView == null)
      {
        break missingId;
      }

      id = R.id.timelineView;
      PlayheadPositionView timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null)
      {
        break missingId;
      }

      id = R.id.ivAddEffectPoint;
      // Same id as the later ivAddEffectPoint lookup, so both fields get this view.
      View addEffectPointButton = ViewBindings.findChildViewById(rootView, id);
      if (addEffectPointButton == null)
      {
        break missingId;
      }

      id = R.id.effectPointsLayout;
      FrameLayout effectPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectPointsLayout == null)
      {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null)
      {
        break missingId;
      }

      id = R.id.clipPositionText;
      TextView clipPositionText = ViewBindings.findChildViewById(rootView, id);
      if (clipPositionText == null)
      {
        break missingId;
      }

      id = R.id.veldaDexView;
      VeldaDexInfoView veldaDexView = ViewBindings.findChildViewById(rootView, id);
      if (veldaDexView == null)
      {
        break missingId;
      }

      id = R.id.tvSelectedClipDuration;
      TextView tvSelectedClipDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedClipDuration == null)
      {
        break missingId;
      }

      id = R.id.sizePositionControl;
      // The size, crop, amount-centre and angle-radius-centre controls found here are later
      // assigned to the matching ...View aliases, so each is looked up only once.
      SizePositionControlView sizePositionControl = ViewBindings.findChildViewById(rootView, id);
      if (sizePositionControl == null)
      {
        break missingId;
      }

      id = R.id.croppingControl;
      CroppingControlView croppingControl = ViewBindings.findChildViewById(rootView, id);
      if (croppingControl == null)
      {
        break missingId;
      }

      id = R.id.amountCenterControl;
      AmountCenterView amountCenterControl = ViewBindings.findChildViewById(rootView, id);
      if (amountCenterControl == null)
      {
        break missingId;
      }

      id = R.id.angleRadiusCenterControl;
      AngleRadiusCenterView angleRadiusCenterControl = ViewBindings.findChildViewById(rootView, id);
      if (angleRadiusCenterControl == null)
      {
        break missingId;
      }

      id = R.id.veldaDexInfo;
      // veldaDexInfo has the same type as veldaDexView but its own id, so these are separate
      // lookups and may be separate views.
      VeldaDexInfoView veldaDexInfo = ViewBindings.findChildViewById(rootView, id);
      if (veldaDexInfo == null)
      {
        break missingId;
      }

      id = R.id.titleView;
      // Second lookup of R.id.titleView. Nothing changes the tree in between, so it returns the
      // view already held as titleLayersView.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null)
      {
        break missingId;
      }

      id = R.id.projectMarkInOut;
      // projectMarkInOut and trimView are both TrimView but come from separate ids, so they are
      // not aliases.
      TrimView projectMarkInOut = ViewBindings.findChildViewById(rootView, id);
      if (projectMarkInOut == null)
      {
        break missingId;
      }

      id = R.id.btnMarkIn;
      View btnMarkIn = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkIn == null)
      {
        break missingId;
      }

      id = R.id.btnMarkOut;
      View btnMarkOut = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkOut == null)
      {
        break missingId;
      }

      id = R.id.markersView;
      MarkersView markersView = ViewBindings.findChildViewById(rootView, id);
      if (markersView == null)
      {
        break missingId;
      }

      id = R.id.btnInsertClip;
      View btnInsertClip = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertClip == null)
      {
        break missingId;
      }

      id = R.id.btnSlipTrim;
      View btnSlipTrim = ViewBindings.findChildViewById(rootView, id);
      if (btnSlipTrim == null)
      {
        break missingId;
      }

      id = R.id.layControl;
      FrameLayout layControl = ViewBindings.findChildViewById(rootView, id);
      if (layControl == null)
      {
        break missingId;
      }

      id = R.id.playerGlLayout;
      // playerGlLayout comes from its own id and is not an alias of playerContainer or playerView.
      FrameLayout playerGlLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerGlLayout == null)
      {
        break missingId;
      }

      id = R.id.rootLayout;
      // rootLayout is a FrameLayout found below rootView, so it is a different view from the root
      // that getRoot returns.
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null)
      {
        break missingId;
      }

      // The seek slider whose drags and jumps PlayerFragment hands to the player is the one seekSlider.
      SeekSliderView slider = seekSlider;

      id = R.id.btnPlayPause;
      // btnPlayPause is typed View and looked up separately from playPauseButton, the ImageView
      // found under R.id.playPauseButton.
      View btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null)
      {
        break missingId;
      }

      id = R.id.btnJumpForward;
      // btnJumpForward and btnJumpBack come from their own ids, separate from btnJumpRight and
      // btnJumpLeft.
      View btnJumpForward = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpForward == null)
      {
        break missingId;
      }

      id = R.id.btnJumpBack;
      View btnJumpBack = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpBack == null)
      {
        break missingId;
      }

      id = R.id.projectInfoWindow;
      // This info window is later reused as projectInfoView, so the check here also covers that
      // field.
      ProjectInfoWindow projectInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (projectInfoWindow == null)
      {
        break missingId;
      }

      id = R.id.layInfo;
      FrameLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null)
      {
        break missingId;
      }

      id = R.id.sytaRelView;
      SytaRelView sytaRelView = ViewBindings.findChildViewById(rootView, id);
      if (sytaRelView == null)
      {
        break missingId;
      }

      id = R.id.ivAddFirstEffectPoint;
      // Repeats the R.id.ivAddFirstEffectPoint lookup made for addFirstEffectPointButton, now cast
      // to ImageView. It finds the same view, so only a class mismatch could make it fail here.
      ImageView ivAddFirstEffectPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFirstEffectPoint == null)
      {
        break missingId;
      }

      id = R.id.ivClearEffectPoints;
      ImageView ivClearEffectPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEffectPoints == null)
      {
        break missingId;
      }

      id = R.id.ivRemoveEffectPoint;
      ImageView ivRemoveEffectPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveEffectPoint == null)
      {
        break missingId;
      }

      id = R.id.trimView;
      TrimView trimView = ViewBindings.findChildViewById(rootView, id);
      if (trimView == null)
      {
        break missingId;
      }

      id = R.id.btnStepForward;
      // btnStepForward and btnStepBack are looked up under their own ids, separate from
      // btnFrameForward and btnFrameBack.
      View btnStepForward = ViewBindings.findChildViewById(rootView, id);
      if (btnStepForward == null)
      {
        break missingId;
      }

      id = R.id.btnStepBack;
      View btnStepBack = ViewBindings.findChildViewById(rootView, id);
      if (btnStepBack == null)
      {
        break missingId;
      }

      id = R.id.ivAddEffectPoint;
      // Same view as addEffectPointButton, now cast to ImageView.
      ImageView ivAddEffectPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEffectPoint == null)
      {
        break missingId;
      }

      id = R.id.btnProjectInfo;
      View btnProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectInfo == null)
      {
        break missingId;
      }

      id = R.id.btnRedo;
      View btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null)
      {
        break missingId;
      }

      id = R.id.bottomPlayerRect;
      View bottomPlayerRect = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayerRect == null)
      {
        break missingId;
      }

      id = R.id.garvaToControls;
      View garvaToControls = ViewBindings.findChildViewById(rootView, id);
      if (garvaToControls == null)
      {
        break missingId;
      }

      id = R.id.tvTrimPosition;
      TextView tvTrimPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTrimPosition == null)
      {
        break missingId;
      }

      // The player's info window renderer (PlayerViewUpdater 12) fills projectInfoView: it is the info window.
      View projectInfoView = projectInfoWindow;
      if (projectInfoView == null)
      {
        break missingId;
      }

      // The centre controls the player view updater shows are the ones the fragment's drag listeners are set on.
      AmountCenterView amountCenterView = amountCenterControl;
      AngleRadiusCenterView angleRadiusCenterView = angleRadiusCenterControl;

      SizePositionControlView sizePositionControlView = sizePositionControl;

      // The aliases just above reuse views that were already checked, so they add no new way for
      // bind to fail.
      id = R.id.layTime;
      FrameLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null)
      {
        break missingId;
      }

      id = R.id.swipeTooltipView;
      View swipeTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (swipeTooltipView == null)
      {
        break missingId;
      }

      id = R.id.trackEditorLayout;
      FrameLayout trackEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackEditorLayout == null)
      {
        break missingId;
      }

      id = R.id.vTimelineProjection;
      // vTimelineProjection is a plain View from its own id, separate from timelineProjectionView
      // found near the top.
      View vTimelineProjection = ViewBindings.findChildViewById(rootView, id);
      if (vTimelineProjection == null)
      {
        break missingId;
      }

      id = R.id.transitionView;
      TransitionView transitionView = ViewBindings.findChildViewById(rootView, id);
      if (transitionView == null)
      {
        break missingId;
      }

      id = R.id.viewPlayPauseAdditionalTooltip;
      View viewPlayPauseAdditionalTooltip = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayPauseAdditionalTooltip == null)
      {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null)
      {
        break missingId;
      }

      // The crop control the player's state shows (PlayerViewUpdater 19) is the one PlayerFragment listens to.
      CroppingControlView croppingControlView = croppingControl;

      id = R.id.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null)
      {
        break missingId;
      }

      id = R.id.valueView;
      RecyclerView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null)
      {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null)
      {
        break missingId;
      }

      id = R.id.audioLevelsView;
      // audioLevelsView and trackAudioLevelsView are looked up last, matching their place at the
      // end of the constructor's parameters.
      AudioLevelsView audioLevelsView = ViewBindings.findChildViewById(rootView, id);
      if (audioLevelsView == null)
      {
        break missingId;
      }

      id = R.id.trackAudioLevelsView;
      TrackAudioLevelsView trackAudioLevelsView = ViewBindings.findChildViewById(rootView, id);
      if (trackAudioLevelsView == null)
      {
        break missingId;
      }

      // The constructor is positional and many parameters share a type, so this order must match
      // it exactly; two View or SeekSliderView arguments swapped here would compile and fill the
      // wrong fields. The alias locals go where the alias fields' parameters sit.
      return new FragmentPlayerBinding(rootView, tvWrongMessage, markerEditor, playerView, rootPlayerFragment, markerEditWindow, btnMarker, insertModeButton, playerContainer, playPauseButton, trackHeader, frameView, incScrubberView, seekSlider, btnExternalMonitor, btnUndo, btnFrameBack, btnFrameForward, btnPrevMarker, btnNextMarker, stubLayout, backgroundImage, seekView, tvPlayerError, timelineProjectionView, editPanel, previewView, titleLayersView, leftSeekButton, rightSeekButton, playerTimeline, btnJumpLeft, btnJumpRight, addFirstEffectPointButton, clearEffectPointsButton, removeEffectPointButton, timelineSlider, effectPointsView, audioWaveformView, timelineView, addEffectPointButton, effectPointsLayout, positionText, clipPositionText, veldaDexView, tvSelectedClipDuration, sizePositionControl, croppingControl, amountCenterControl, angleRadiusCenterControl, veldaDexInfo, titleView, projectMarkInOut, btnMarkIn, btnMarkOut, markersView, btnInsertClip, btnSlipTrim, layControl, playerGlLayout, rootLayout, slider, btnPlayPause, btnJumpForward, btnJumpBack, projectInfoWindow, layInfo, sytaRelView, ivAddFirstEffectPoint, ivClearEffectPoints, ivRemoveEffectPoint, trimView, btnStepForward, btnStepBack, ivAddEffectPoint, btnProjectInfo, btnRedo, bottomPlayerRect, garvaToControls, tvTrimPosition, projectInfoView, amountCenterView, angleRadiusCenterView, sizePositionControlView, layTime, swipeTooltipView, trackEditorLayout, vTimelineProjection, transitionView, viewPlayPauseAdditionalTooltip, tvCurrentTime, croppingControlView, firstView, valueView, editText, audioLevelsView, trackAudioLevelsView);
    }
    // Reached only by a break; getResourceName gives the id in its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException naming the first absent id; bind never returns a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
