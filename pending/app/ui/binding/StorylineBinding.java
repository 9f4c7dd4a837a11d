package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnodor.luma.ui.custom.AllTrackVolumeView;
import com.pelnodor.luma.ui.custom.TrackHeadersMixersContainer;
import com.pelnodor.luma.ui.custom.voiceover.VoiceOverView;
import com.pelnodor.luma.ui.screens.storyline.LockableScrollHorizontalScrollView;
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;
import com.pelnodor.luma.widget.timelineaxis.RulerView;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class StorylineBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnExport;

  @NonNull
  public final CheckBox headersCheckBox;

  @NonNull
  public final CheckBox mixersCheckBox;

  @NonNull
  public final TrackHeadersMixersContainer headersMixersView;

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

  @NonNull
  public final View timeline;

  @NonNull
  public final View horizontalScrollView;

  @NonNull
  public final View trimMarker;

  @NonNull
  public final View playHeadMarker;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View btnAddClip;

  @NonNull
  public final View storylineView;

  @NonNull
  public final View timelineView;

  @NonNull
  public final RulerView timelineRuler;

  @NonNull
  public final View recordingControls;

  @NonNull
  public final View playButton;

  @NonNull
  public final VoiceOverView voiceOverView;

  @NonNull
  public final View ppDownloadFileProgress;

  @NonNull
  public final View btnClipboard;

  @NonNull
  public final View topPanel;

  @NonNull
  public final View btnProjects;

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

  @NonNull
  public final CheckBox btnMultiSelect;

  @NonNull
  public final AllTrackVolumeView mixerPanel;

  @NonNull
  public final View trackHeadersView;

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
  public final ProgressBar progressView;

  @NonNull
  public final LockableScrollHorizontalScrollView scrollContainer;

  @NonNull
  public final FrameLayout storylineLayout;

  @NonNull
  public final MotionLayout motionLayout;

  public StorylineBinding(@NonNull View rootView, @NonNull ImageView btnExport, @NonNull CheckBox headersCheckBox, @NonNull CheckBox mixersCheckBox, @NonNull TrackHeadersMixersContainer headersMixersView, @NonNull VoiceOverView audioSettings, @NonNull RecyclerView rvTrackList, @NonNull StoryLineAssetContainer assetContainer, @NonNull View tracksView, @NonNull ImageView ivPlayHead, @NonNull View timeline, @NonNull View horizontalScrollView, @NonNull View trimMarker, @NonNull View playHeadMarker, @NonNull ScrollView scrollView, @NonNull View btnAddClip, @NonNull View storylineView, @NonNull View timelineView, @NonNull RulerView timelineRuler, @NonNull View recordingControls, @NonNull View playButton, @NonNull VoiceOverView voiceOverView, @NonNull View ppDownloadFileProgress, @NonNull View btnClipboard, @NonNull View topPanel, @NonNull View btnProjects, @NonNull View btnHeaders, @NonNull View btnMixers, @NonNull View btnLayouts, @NonNull ImageView btnSettings, @NonNull View btnDuplicate, @NonNull View btnDetachAudio, @NonNull View btnLink, @NonNull View btnEdit, @NonNull View btnPresets, @NonNull View btnRemove, @NonNull View btnRefreshExternalDrive, @NonNull TextView tvTimecode, @NonNull CheckBox btnMultiSelect, @NonNull AllTrackVolumeView mixerPanel, @NonNull View trackHeadersView, @NonNull View btnVoiceOverClose, @NonNull View recordingIndicator, @NonNull View countdownIndicator, @NonNull RulerView timeRuler, @NonNull CheckBox selectModeToggle, @NonNull View contentView, @NonNull View headerView, @NonNull ProgressBar progressView, @NonNull LockableScrollHorizontalScrollView scrollContainer, @NonNull FrameLayout storylineLayout, @NonNull MotionLayout motionLayout)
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
    this.trimMarker = trimMarker;
    this.playHeadMarker = playHeadMarker;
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
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
