package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnodor.luma.ui.custom.voiceover.VoiceOverView;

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
  public final View headersMixersView;

  @NonNull
  public final View audioSettings;

  @NonNull
  public final RecyclerView rvTrackList;

  @NonNull
  public final ImageView ivPlayHead;

  @NonNull
  public final View timeline;

  @NonNull
  public final View playHeadMarker;

  @NonNull
  public final View trimMarker;

  @NonNull
  public final View horizontalScrollView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View storylineView;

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
  public final View mixerPanel;

  @NonNull
  public final View trackHeadersView;

  @NonNull
  public final View btnVoiceOverClose;

  @NonNull
  public final View recordingIndicator;

  @NonNull
  public final View countdownIndicator;

  @NonNull
  public final View timeRuler;

  @NonNull
  public final CheckBox selectModeToggle;

  @NonNull
  public final View contentView;

  @NonNull
  public final View headerView;

  @NonNull
  public final View progressView;

  @NonNull
  public final FrameLayout scrollContainer;

  @NonNull
  public final MotionLayout motionLayout;

  public StorylineBinding(@NonNull View rootView, @NonNull ImageView btnExport, @NonNull CheckBox headersCheckBox, @NonNull CheckBox mixersCheckBox, @NonNull View headersMixersView, @NonNull View audioSettings, @NonNull RecyclerView rvTrackList, @NonNull ImageView ivPlayHead, @NonNull View timeline, @NonNull View playHeadMarker, @NonNull View trimMarker, @NonNull View horizontalScrollView, @NonNull ScrollView scrollView, @NonNull View storylineView, @NonNull View playButton, @NonNull VoiceOverView voiceOverView, @NonNull View ppDownloadFileProgress, @NonNull View btnClipboard, @NonNull View topPanel, @NonNull View btnProjects, @NonNull View btnHeaders, @NonNull View btnMixers, @NonNull View btnLayouts, @NonNull ImageView btnSettings, @NonNull View btnDuplicate, @NonNull View btnDetachAudio, @NonNull View btnLink, @NonNull View btnEdit, @NonNull View btnPresets, @NonNull View btnRemove, @NonNull View btnRefreshExternalDrive, @NonNull TextView tvTimecode, @NonNull CheckBox btnMultiSelect, @NonNull View mixerPanel, @NonNull View trackHeadersView, @NonNull View btnVoiceOverClose, @NonNull View recordingIndicator, @NonNull View countdownIndicator, @NonNull View timeRuler, @NonNull CheckBox selectModeToggle, @NonNull View contentView, @NonNull View headerView, @NonNull View progressView, @NonNull FrameLayout scrollContainer, @NonNull MotionLayout motionLayout)
  {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.headersCheckBox = headersCheckBox;
    this.mixersCheckBox = mixersCheckBox;
    this.headersMixersView = headersMixersView;
    this.audioSettings = audioSettings;
    this.rvTrackList = rvTrackList;
    this.ivPlayHead = ivPlayHead;
    this.timeline = timeline;
    this.playHeadMarker = playHeadMarker;
    this.trimMarker = trimMarker;
    this.horizontalScrollView = horizontalScrollView;
    this.scrollView = scrollView;
    this.storylineView = storylineView;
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
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
