/*
 * Binds the storyline screen layout to typed fields. An inflate overload builds the tree from
 * R.layout.storyline and hands its root to bind. bind looks up each required view by id in a fixed
 * order and passes them to the constructor, or throws naming the first id it could not find. Some
 * fields are second names for a view already held under another field: trackHeadersView for
 * headersMixersView, selectModeToggle for btnMultiSelect, and recordingControls for voiceOverView,
 * which bind finds under the same id. All fields are final and assigned once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.AllTrackVolumeView;
import com.pelnodor.luma.ui.custom.TrackHeadersMixersContainer;
import com.pelnodor.luma.ui.custom.voiceover.VoiceOverView;
import com.pelnodor.luma.ui.screens.storyline.LockableScrollHorizontalScrollView;
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;
import com.pelnodor.luma.widget.PieProgressView;
import com.pelnodor.luma.widget.timelineaxis.RulerView;
import meter.LevelMeterView;

/**
 * Holds the views of R.layout.storyline; fields as the code that reads them names them.
 */
public final class StorylineBinding implements ViewBinding
{
  /**
   * The view bind searched; getRoot returns it, and every field bind fills is one of its
   * descendants.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnExport;

  @NonNull
  public final LevelMeterView levelMeter;

  @NonNull
  public final CheckBox headersCheckBox;

  @NonNull
  public final CheckBox mixersCheckBox;

  @NonNull
  public final TrackHeadersMixersContainer headersMixersView;

  /**
   * Found under its own id, so it is a separate view from voiceOverView even though both are
   * VoiceOverView.
   */
  @NonNull
  public final VoiceOverView audioSettings;

  @NonNull
  public final RecyclerView rvTrackList;

  @NonNull
  public final StoryLineAssetContainer assetContainer;

  @NonNull
  public final View tracksView;

  @NonNull
  public final ImageView ivPlayHead;

  /**
   * timeline and scrollContainer share a type but come from different ids; since a view carries a
   * single id, they are two separate scroll views.
   */
  @NonNull
  public final LockableScrollHorizontalScrollView timeline;

  /**
   * The RulerView fields horizontalScrollView, storylineView, timelineRuler and timeRuler each
   * come from a different id, so they are four distinct views. Their type is fixed by the cast in
   * bind, so the layout must hold a RulerView under each of those ids.
   */
  @NonNull
  public final RulerView horizontalScrollView;

  @NonNull
  public final View playHeadMarker;

  @NonNull
  public final View trimMarker;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View btnAddClip;

  @NonNull
  public final RulerView storylineView;

  @NonNull
  public final View timelineView;

  @NonNull
  public final RulerView timelineRuler;

  /**
   * Holds the view found under the voiceOverView id, the same object voiceOverView holds, typed
   * only as View.
   */
  @NonNull
  public final View recordingControls;

  @NonNull
  public final View playButton;

  @NonNull
  public final VoiceOverView voiceOverView;

  @NonNull
  public final View ppDownloadFileProgress;

  @NonNull
  public final ImageView btnClipboard;

  @NonNull
  public final View topPanel;

  @NonNull
  public final View btnProjects;

  /**
   * btnHeaders and btnMixers come from ids different from headersCheckBox and mixersCheckBox, so
   * they are separate views, held only as View.
   */
  @NonNull
  public final View btnHeaders;

  @NonNull
  public final View btnMixers;

  @NonNull
  public final View btnLayouts;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final View btnDuplicate;

  @NonNull
  public final View btnDetachAudio;

  @NonNull
  public final View btnLink;

  @NonNull
  public final View btnEdit;

  @NonNull
  public final View btnPresets;

  @NonNull
  public final View btnRemove;

  @NonNull
  public final View btnRefreshExternalDrive;

  @NonNull
  public final TextView tvTimecode;

  /**
   * The same CheckBox as selectModeToggle; a change to the checked state through either name shows
   * through the other.
   */
  @NonNull
  public final CheckBox btnMultiSelect;

  @NonNull
  public final AllTrackVolumeView mixerPanel;

  /**
   * Has no lookup of its own: bind passes headersMixersView here, so both fields name one
   * container and cannot disagree.
   */
  @NonNull
  public final TrackHeadersMixersContainer trackHeadersView;

  @NonNull
  public final View btnVoiceOverClose;

  @NonNull
  public final View recordingIndicator;

  @NonNull
  public final View countdownIndicator;

  @NonNull
  public final RulerView timeRuler;

  @NonNull
  public final CheckBox selectModeToggle;

  @NonNull
  public final View contentView;

  @NonNull
  public final View headerView;

  @NonNull
  public final PieProgressView progressView;

  @NonNull
  public final LockableScrollHorizontalScrollView scrollContainer;

  @NonNull
  public final FrameLayout storylineLayout;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Parameters do not follow the field declarations: levelMeter is declared second but comes last
   * here. Every assignment is by name, so the fields come out right as long as callers pass
   * arguments in this signature's order.
   */
  public StorylineBinding(@NonNull View rootView, @NonNull ImageView btnExport, @NonNull CheckBox headersCheckBox, @NonNull CheckBox mixersCheckBox, @NonNull TrackHeadersMixersContainer headersMixersView, @NonNull VoiceOverView audioSettings, @NonNull RecyclerView rvTrackList, @NonNull StoryLineAssetContainer assetContainer, @NonNull View tracksView, @NonNull ImageView ivPlayHead, @NonNull LockableScrollHorizontalScrollView timeline, @NonNull RulerView horizontalScrollView, @NonNull View playHeadMarker, @NonNull View trimMarker, @NonNull ScrollView scrollView, @NonNull View btnAddClip, @NonNull RulerView storylineView, @NonNull View timelineView, @NonNull RulerView timelineRuler, @NonNull View recordingControls, @NonNull View playButton, @NonNull VoiceOverView voiceOverView, @NonNull View ppDownloadFileProgress, @NonNull ImageView btnClipboard, @NonNull View topPanel, @NonNull View btnProjects, @NonNull View btnHeaders, @NonNull View btnMixers, @NonNull View btnLayouts, @NonNull ImageView btnSettings, @NonNull View btnDuplicate, @NonNull View btnDetachAudio, @NonNull View btnLink, @NonNull View btnEdit, @NonNull View btnPresets, @NonNull View btnRemove, @NonNull View btnRefreshExternalDrive, @NonNull TextView tvTimecode, @NonNull CheckBox btnMultiSelect, @NonNull AllTrackVolumeView mixerPanel, @NonNull TrackHeadersMixersContainer trackHeadersView, @NonNull View btnVoiceOverClose, @NonNull View recordingIndicator, @NonNull View countdownIndicator, @NonNull RulerView timeRuler, @NonNull CheckBox selectModeToggle, @NonNull View contentView, @NonNull View headerView, @NonNull PieProgressView progressView, @NonNull LockableScrollHorizontalScrollView scrollContainer, @NonNull FrameLayout storylineLayout, @NonNull MotionLayout motionLayout, @NonNull LevelMeterView levelMeter)
  {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.headersCheckBox = headersCheckBox;
    this.mixersCheckBox = mixersCheckBox;
    this.headersMixersView = headersMixersView;
    this.audioSettings = audioSettings;
    this.rvTrackList = rvTrackList;
    this.assetContainer = assetContainer;
    this.tracksView = tracksView;
    this.ivPlayHead = ivPlayHead;
    this.timeline = timeline;
    this.horizontalScrollView = horizontalScrollView;
    this.playHeadMarker = playHeadMarker;
    this.trimMarker = trimMarker;
    this.scrollView = scrollView;
    this.btnAddClip = btnAddClip;
    this.storylineView = storylineView;
    this.timelineView = timelineView;
    this.timelineRuler = timelineRuler;
    this.recordingControls = recordingControls;
    this.playButton = playButton;
    this.voiceOverView = voiceOverView;
    this.ppDownloadFileProgress = ppDownloadFileProgress;
    this.btnClipboard = btnClipboard;
    this.topPanel = topPanel;
    this.btnProjects = btnProjects;
    this.btnHeaders = btnHeaders;
    this.btnMixers = btnMixers;
    this.btnLayouts = btnLayouts;
    this.btnSettings = btnSettings;
    this.btnDuplicate = btnDuplicate;
    this.btnDetachAudio = btnDetachAudio;
    this.btnLink = btnLink;
    this.btnEdit = btnEdit;
    this.btnPresets = btnPresets;
    this.btnRemove = btnRemove;
    this.btnRefreshExternalDrive = btnRefreshExternalDrive;
    this.tvTimecode = tvTimecode;
    this.btnMultiSelect = btnMultiSelect;
    this.mixerPanel = mixerPanel;
    this.trackHeadersView = trackHeadersView;
    this.btnVoiceOverClose = btnVoiceOverClose;
    this.recordingIndicator = recordingIndicator;
    this.countdownIndicator = countdownIndicator;
    this.timeRuler = timeRuler;
    this.selectModeToggle = selectModeToggle;
    this.contentView = contentView;
    this.headerView = headerView;
    this.progressView = progressView;
    this.scrollContainer = scrollContainer;
    this.storylineLayout = storylineLayout;
    this.motionLayout = motionLayout;
    this.levelMeter = levelMeter;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    // Returns the layout's own root, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static StorylineBinding inflate(@NonNull LayoutInflater inflater)
  {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorylineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    // parent supplies layout parameters only; the tree is not added to it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static StorylineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Attach is passed as false in every case so that the inflater returns the layout root rather
    // than the parent, which is what bind must search. Attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.storyline, parent, false);
    if (attachToParent)
    {
      // Reached only when attachToParent is true, which then requires a non-null parent. The add
      // happens before bind, so if bind then throws for a missing view, the tree stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorylineBinding bind(@NonNull View rootView)
  {
    // Holds the id most recently tried; when a lookup fails, the break leaves this value for the
    // error message.
    int id;
    // In this labeled block each break jumps to the throw after it, and the return at its end is
    // the only way out without an exception.
    missingId:
    {
      id = R.id.btnExport;
      // Searches only descendants of rootView, never rootView itself, and casts the found view to
      // the variable's type. A view of another type under this id throws ClassCastException rather
      // than being reported missing.
      ImageView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null)
      {
        break missingId;
      }

      id = R.id.headersCheckBox;
      CheckBox headersCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (headersCheckBox == null)
      {
        break missingId;
      }

      id = R.id.mixersCheckBox;
      CheckBox mixersCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mixersCheckBox == null)
      {
        break missingId;
      }

      id = R.id.headersMixersView;
      TrackHeadersMixersContainer headersMixersView = ViewBindings.findChildViewById(rootView, id);
      if (headersMixersView == null)
      {
        break missingId;
      }

      id = R.id.audioSettings;
      VoiceOverView audioSettings = ViewBindings.findChildViewById(rootView, id);
      if (audioSettings == null)
      {
        break missingId;
      }

      id = R.id.rvTrackList;
      RecyclerView rvTrackList = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackList == null)
      {
        break missingId;
      }

      id = R.id.assetContainer;
      StoryLineAssetContainer assetContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetContainer == null)
      {
        break missingId;
      }

      id = R.id.tracksView;
      View tracksView = ViewBindings.findChildViewById(rootView, id);
      if (tracksView == null)
      {
        break missingId;
      }

      id = R.id.ivPlayHead;
      ImageView ivPlayHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayHead == null)
      {
        break missingId;
      }

      id = R.id.timeline;
      LockableScrollHorizontalScrollView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null)
      {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      RulerView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null)
      {
        break missingId;
      }

      id = R.id.playHeadMarker;
      View playHeadMarker = ViewBindings.findChildViewById(rootView, id);
      if (playHeadMarker == null)
      {
        break missingId;
      }

      id = R.id.trimMarker;
      View trimMarker = ViewBindings.findChildViewById(rootView, id);
      if (trimMarker == null)
      {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null)
      {
        break missingId;
      }

      id = R.id.btnAddClip;
      View btnAddClip = ViewBindings.findChildViewById(rootView, id);
      if (btnAddClip == null)
      {
        break missingId;
      }

      id = R.id.storylineView;
      RulerView storylineView = ViewBindings.findChildViewById(rootView, id);
      if (storylineView == null)
      {
        break missingId;
      }

      id = R.id.timelineView;
      View timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null)
      {
        break missingId;
      }

      id = R.id.timelineRuler;
      RulerView timelineRuler = ViewBindings.findChildViewById(rootView, id);
      if (timelineRuler == null)
      {
        break missingId;
      }

      // Looked up under the voiceOverView id, not an id of its own; the lookup at the
      // voiceOverView step below returns this same view.
      id = R.id.voiceOverView;
      View recordingControls = ViewBindings.findChildViewById(rootView, id);
      if (recordingControls == null)
      {
        break missingId;
      }

      id = R.id.playButton;
      View playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null)
      {
        break missingId;
      }

      // Repeats the lookup done for recordingControls on the same tree, so it cannot fail once
      // that one succeeded. It yields the same object, now cast to VoiceOverView.
      id = R.id.voiceOverView;
      VoiceOverView voiceOverView = ViewBindings.findChildViewById(rootView, id);
      if (voiceOverView == null)
      {
        break missingId;
      }

      id = R.id.ppDownloadFileProgress;
      View ppDownloadFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (ppDownloadFileProgress == null)
      {
        break missingId;
      }

      id = R.id.btnClipboard;
      ImageView btnClipboard = ViewBindings.findChildViewById(rootView, id);
      if (btnClipboard == null)
      {
        break missingId;
      }

      id = R.id.topPanel;
      View topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null)
      {
        break missingId;
      }

      id = R.id.btnProjects;
      View btnProjects = ViewBindings.findChildViewById(rootView, id);
      if (btnProjects == null)
      {
        break missingId;
      }

      id = R.id.btnHeaders;
      View btnHeaders = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaders == null)
      {
        break missingId;
      }

      id = R.id.btnMixers;
      View btnMixers = ViewBindings.findChildViewById(rootView, id);
      if (btnMixers == null)
      {
        break missingId;
      }

      id = R.id.btnLayouts;
      View btnLayouts = ViewBindings.findChildViewById(rootView, id);
      if (btnLayouts == null)
      {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null)
      {
        break missingId;
      }

      id = R.id.btnDuplicate;
      View btnDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicate == null)
      {
        break missingId;
      }

      id = R.id.btnDetachAudio;
      View btnDetachAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnDetachAudio == null)
      {
        break missingId;
      }

      id = R.id.btnLink;
      View btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null)
      {
        break missingId;
      }

      id = R.id.btnEdit;
      View btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null)
      {
        break missingId;
      }

      id = R.id.btnPresets;
      View btnPresets = ViewBindings.findChildViewById(rootView, id);
      if (btnPresets == null)
      {
        break missingId;
      }

      id = R.id.btnRemove;
      View btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null)
      {
        break missingId;
      }

      id = R.id.btnRefreshExternalDrive;
      View btnRefreshExternalDrive = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshExternalDrive == null)
      {
        break missingId;
      }

      id = R.id.tvTimecode;
      TextView tvTimecode = ViewBindings.findChildViewById(rootView, id);
      if (tvTimecode == null)
      {
        break missingId;
      }

      id = R.id.btnMultiSelect;
      CheckBox btnMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiSelect == null)
      {
        break missingId;
      }

      id = R.id.mixerPanel;
      AllTrackVolumeView mixerPanel = ViewBindings.findChildViewById(rootView, id);
      if (mixerPanel == null)
      {
        break missingId;
      }

      // The track headers column that StorylineCallback3 names trackHeadersView is the headers and mixers view.
      TrackHeadersMixersContainer trackHeadersView = headersMixersView;

      // id still holds the mixerPanel id at this point: the trackHeadersView alias above writes
      // nothing to id and has no failure path.
      id = R.id.btnVoiceOverClose;
      View btnVoiceOverClose = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceOverClose == null)
      {
        break missingId;
      }

      id = R.id.recordingIndicator;
      View recordingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordingIndicator == null)
      {
        break missingId;
      }

      id = R.id.countdownIndicator;
      View countdownIndicator = ViewBindings.findChildViewById(rootView, id);
      if (countdownIndicator == null)
      {
        break missingId;
      }

      id = R.id.timeRuler;
      RulerView timeRuler = ViewBindings.findChildViewById(rootView, id);
      if (timeRuler == null)
      {
        break missingId;
      }

      // The select-mode button: tapped under this name (StorylineClickListener 12), checked by the selection mode
      // under btnMultiSelect (StorylineCallback3 6).
      CheckBox selectModeToggle = btnMultiSelect;

      // The selectModeToggle alias above adds no lookup and no failure path, so this is the step
      // that follows timeRuler.
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null)
      {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null)
      {
        break missingId;
      }

      id = R.id.progressView;
      // progressView and ppDownloadFileProgress come from different ids; only progressView is cast
      // to PieProgressView, and the other is held as a plain View.
      PieProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null)
      {
        break missingId;
      }

      id = R.id.scrollContainer;
      LockableScrollHorizontalScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null)
      {
        break missingId;
      }

      id = R.id.storylineLayout;
      FrameLayout storylineLayout = ViewBindings.findChildViewById(rootView, id);
      if (storylineLayout == null)
      {
        break missingId;
      }

      id = R.id.motionLayout;
      // Found as a descendant of rootView, so this is never rootView itself, even when the root is
      // a MotionLayout with this id.
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null)
      {
        break missingId;
      }

      id = R.id.levelMeter;
      // This is the last lookup: a layout missing only the level meter still runs every earlier
      // lookup before the throw.
      LevelMeterView levelMeter = ViewBindings.findChildViewById(rootView, id);
      if (levelMeter == null)
      {
        break missingId;
      }

      // Arguments must stay in the constructor's order; most neighbours share the type View, so a
      // swapped pair would still compile and bind the wrong views. trackHeadersView and
      // selectModeToggle repeat objects already passed as headersMixersView and btnMultiSelect.
      return new StorylineBinding(rootView, btnExport, headersCheckBox, mixersCheckBox, headersMixersView, audioSettings, rvTrackList, assetContainer, tracksView, ivPlayHead, timeline, horizontalScrollView, playHeadMarker, trimMarker, scrollView, btnAddClip, storylineView, timelineView, timelineRuler, recordingControls, playButton, voiceOverView, ppDownloadFileProgress, btnClipboard, topPanel, btnProjects, btnHeaders, btnMixers, btnLayouts, btnSettings, btnDuplicate, btnDetachAudio, btnLink, btnEdit, btnPresets, btnRemove, btnRefreshExternalDrive, tvTimecode, btnMultiSelect, mixerPanel, trackHeadersView, btnVoiceOverClose, recordingIndicator, countdownIndicator, timeRuler, selectModeToggle, contentView, headerView, progressView, scrollContainer, storylineLayout, motionLayout, levelMeter);
    }
    // Converts the failed id to its full resource name. Since lookups run in order, only the first
    // missing view is named: with btnExport and levelMeter both absent, the message names
    // btnExport.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, so a missing view shows
    // up at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
