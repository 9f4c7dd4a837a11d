/*
 * Acts as a single one-argument callback class that the player fragment creates many times, each
 * instance fixed to one branch by the switchId passed at construction. The fragment hands
 * instances to its observers. Each call to invoke casts the emitted value and either handles it
 * inline or forwards it to onFlagChanged, onBitmap or onProjectChanged, which branch on the same
 * id again. All branches read and write shared state through the fragment: its view binding, its
 * view models, its rendererView and the drag tracking state. Because of this, a new observer needs
 * a switchId that invoke and the helper method both route to the intended case.
 */
package app.player3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.markers.Marker;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import com.pelnodor.luma.widget.PieProgressView;
import com.pelnodor.luma.widget.player.seek.TimelineProjectionView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.player4.ClipMixSettings;
import app.player4.PlayTimeRange;
import app.player4.PlayerViewModel;
import app.player4.PlayerViewState;
import app.ui.binding.FragmentPlayerBinding;
import app.ui.binding.TitleBinding;
import app.dispute.ClaimDisputeWindowState;
import app.dispute.OpenedEvent;
import app.projects2.ProjectListPlayerState;
import androidx.appcompat.app.AlertDialog;
import app.preview.RendererTextureView;
import app.gallery.selection.SelectedGalleryMediaWindowState;
import app.title.ViewState;
import app.viewmodel.StateViewModel;
import app.model.InfoMessage;
import app.clip.GarvaToType;
import app.gallery.PlaybackToggleAction;
import app.scene.SelectionMode;
import app.export.files.ViewExtensionsKt;
import app.player.UpdateDuckingSettings;
import app.player.SetUnfoundPlayAssetIds;
import app.player.mapping.DuckingSettingsMapper;
import app.editor.state.DragOnDropPlayerArea;
import app.editor.state.DefaultState;
import app.editor.state.MediaNotFoundError;
import app.editor.state.PlaybackInitState;
import app.editor.state.EmptyThumb;
import app.editor.state.Gallery;
import app.editor.state.LoadingThumb;
import app.editor.state.ProjectListState;
import app.editor.state.ProxyRenderingCustomer;
import app.ui.controls.EditorKind;
import app.effects.ui.StateUpdateRunnable;
import kotlin.math.MathKt;
import player.seek.tasks.TimelineAssetItem;
import player.seek.tasks.TimelineTrackItem;
import player.VideoPlayer;
import rendering.PlaybackRenderer;
import luma.media.PlayerDuckingSettings;
import ui.singleselect.DismissListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import collections.ListUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Extending Lambda with arity one and implementing Function1 lets instances be passed wherever a
 * Kotlin single-argument function returning Unit is expected.
 */
public final class PlayerFragmentCallback extends Lambda implements Function1 {
    // Selects which of the fragment's observers this instance acts as.
    public final int switchId;
    /**
     * Owning fragment. Every branch reaches views, view models and the renderer through it, so it
     * must stay attached while this callback can fire.
     */
    public final PlayerFragment fragment;

    public PlayerFragmentCallback(PlayerFragment fragment, int switchId) {
        // The arity argument of 1 matches the single parameter that invoke accepts.
        super(1);
        this.switchId = switchId;
        this.fragment = fragment;
    }

    /**
     * Receives a bitmap for ids routed here by invoke: 2 and 19. Id 2 passes the bitmap to the
     * fragment's static helper. Every other id reaches the default branch.
     */
    public final void onBitmap(Bitmap bitmap) {
        switch (this.switchId) {
            case 2:
                // Only id 2 takes this path; invoke's case 2 is its only caller with that id.
                PlayerFragment.timelineViewModel(this.fragment, bitmap);
                return;
            // Reached from invoke's case 19. The bitmap becomes the player thumbnail, and playback
            // is reset right after so it starts from the new thumbnail state. A null bitmap is
            // passed through unchanged.
            default:
                ((PlayerViewModel) this.fragment.getViewModel()).setThumbnail(bitmap);
                ((PlayerViewModel) this.fragment.getViewModel()).resetPlayback();
                return;
        }
    }

    /**
     * Handles project updates for ids 17 and 28. Id 17 syncs clip selection. Any other id (28 in
     * practice) rebuilds the timeline projection view from every track and asset of the project.
     */
    public final void onProjectChanged(Project project) {
        switch (this.switchId) {
            case 17:
                if (project != null) {
                    PlayerFragment.Companion companion = PlayerFragment.Companion;
                    // Selected clips are applied to the player view model only in multi-selection
                    // mode; a null project or single selection does nothing.
                    if (this.fragment.getSelectionViewModel().getSelectionMode() == SelectionMode.MULTI) {
                        ((PlayerViewModel) this.fragment.getViewModel()).applySelectedClips(project);
                    }
                }
                return;
            // Converts each track into a TimelineTrackItem holding one TimelineAssetItem per
            // asset, with a resolved colour, view start, view duration, selection flag and
            // transition flag, then swaps the result into the projection view.
            default: {
                FragmentPlayerBinding binding = (FragmentPlayerBinding) this.fragment.binding;
                Context context = this.fragment.requireContext();
                Iterable trackList;
                if (project != null) {
                    trackList = project.getTrackList();
                } else {
                    trackList = null;
                }
                // A null project, or a project with no track list, is treated as an empty list.
                // The loop then builds nothing, and the projection view is cleared below.
                if (trackList == null) {
                    trackList = EmptyList.INSTANCE;
                }
                // collectionSizeOrDefault presizes the list to the source's size when it is a
                // Collection, or to 10 otherwise. This only affects capacity, never the contents.
                ArrayList trackItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(trackList, 10));
                for (LumaTrack track : (Iterable<LumaTrack>) trackList) {
                    Iterable assetList = track.getAssetList();
                    ArrayList assetItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(assetList, 10));
                    for (MediaAsset asset : (Iterable<MediaAsset>) assetList) {
                        ColorTag.White white = ColorTag.White.INSTANCE;
                        int colorRes;
                        // The colour is chosen in three tiers. First, a found file with a
                        // non-white colour tag uses the tag's colour. Second, a found file without
                        // a tag, or with a white tag, uses a colour for its asset kind. Third, a
                        // file that is not found is shown red. Each tier uses a lighter shade when
                        // the asset is selected.
                        if (asset.getColorTag() != null && !Objects.equals(asset.getColorTag(), white) && asset.isFileFind()) {
                            ColorTag colorTag = asset.getColorTag();
                            boolean selected = asset.isSelected();
                            if (colorTag != null && !Objects.equals(colorTag, white)) {
                                ColorTag.Purple purple = ColorTag.Purple.INSTANCE;
                                // Example: a found asset tagged purple gets purple_200 when
                                // selected and purple_800 when not. Blue, green, yellow, orange
                                // and red follow the same 200/800 pattern with their own
                                // resources.
                                if (Objects.equals(colorTag, purple) && selected) {
                                    colorRes = R.color.purple_200;
                                } else if (Objects.equals(colorTag, purple)) {
                                    colorRes = R.color.purple_800;
                                } else {
                                    ColorTag.Blue blue = ColorTag.Blue.INSTANCE;
                                    if (Objects.equals(colorTag, blue) && selected) {
                                        colorRes = R.color.cyan_200;
                                    } else if (Objects.equals(colorTag, blue)) {
                                        colorRes = R.color.cyan_800;
                                    } else {
                                        ColorTag.Green green = ColorTag.Green.INSTANCE;
                                        if (Objects.equals(colorTag, green) && selected) {
                                            colorRes = R.color.green_200;
                                        } else if (Objects.equals(colorTag, green)) {
                                            colorRes = R.color.green_800;
                                        } else {
                                            ColorTag.Yellow yellow = ColorTag.Yellow.INSTANCE;
                                            if (Objects.equals(colorTag, yellow) && selected) {
                                                colorRes = R.color.yellow_200;
                                            } else if (Objects.equals(colorTag, yellow)) {
                                                colorRes = R.color.yellow_800;
                                            } else {
                                                ColorTag.Orange orange = ColorTag.Orange.INSTANCE;
                                                if (Objects.equals(colorTag, orange) && selected) {
                                                    colorRes = R.color.orange_200;
                                                } else if (Objects.equals(colorTag, orange)) {
                                                    colorRes = R.color.orange_800;
                                                } else {
                                                    ColorTag.Red red = ColorTag.Red.INSTANCE;
                                                    if (Objects.equals(colorTag, red) && selected) {
                                                        colorRes = R.color.red_200;
                                                    } else if (Objects.equals(colorTag, red)) {
                                                        colorRes = R.color.red_800;
                                                    } else {
                                                        // A tag that matches none of the six listed colours
                                                        // falls back to the white tag colour.
                                                        colorRes = R.color.color_tag_white;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                colorRes = R.color.color_tag_white;
                            }
                        } else if (asset.isFileFind()) {
                            if (asset instanceof MediaAsset.Blank) {
                                colorRes = R.color.storyline_blank_bg;
                            } else if (asset instanceof MediaAsset.Transition) {
                                colorRes = R.color.storyline_transition_bg;
                            } else {
                                boolean isAudio = asset instanceof MediaAsset.Audio;
                                // Example: a selected audio asset gets green_100 and an unselected
                                // one green_300. Any other kind, such as video, gets blue_200 when
                                // selected and blue_700 when not.
                                colorRes = isAudio && asset.isSelected() ? R.color.green_100
                                        : isAudio ? R.color.green_300
                                        : asset.isSelected() ? R.color.blue_200 : R.color.blue_700;
                            }
                        } else if (!asset.isSelected()) {
                            colorRes = R.color.red_800;
                        } else {
                            colorRes = R.color.red_200;
                        }
                        // The colour resource is resolved to an ARGB int here with the fragment's
                        // context, so the view receives ready colours rather than resource ids.
                        assetItems.add(new TimelineAssetItem(asset.getId(), context.getColor(colorRes), asset.getViewStartPosition(),
                                asset.getViewDuration(), asset.isSelected(), asset instanceof MediaAsset.Transition));
                    }
                    trackItems.add(new TimelineTrackItem(assetItems));
                }
                TimelineProjectionView timelineProjectionView = binding.timelineProjectionView;
                // The view's own track list is cleared and refilled in place rather than replaced.
                // invalidate then forces a redraw, because editing the list alone does not trigger
                // one.
                ArrayList tracks = timelineProjectionView.getTracks();
                tracks.clear();
                tracks.addAll(trackItems);
                timelineProjectionView.invalidate();
                return;
            }
        }
    }

    /**
     * Applies a boolean emitted by an observer to the player UI. The switchId decides which
     * control or behaviour the flag drives. invoke routes ids 0, 6, 7, 11, 15, 16, 18, 20 and 22
     * to 27 here; any id outside 0 to 28 ends in the default branch.
     */
    public final void onFlagChanged(boolean flag) {
        switch (this.switchId) {
            case 0:
                // When true, shows export progress; when false, rebuilds the player UI through
                // prepareUI.
                if (flag) {
                    PlayerFragment.Companion companion = PlayerFragment.Companion;
                    this.fragment.exportProgress(true);
                } else {
                    PlayerFragment.Companion companion = PlayerFragment.Companion;
                    this.fragment.prepareUI();
                }
                return;
            case 6: {
                // Shows and enables the external monitor button together when true, and hides and
                // disables it when false. Hiding uses GONE, so the layout closes the gap.
                View btnExternalMonitor = ((FragmentPlayerBinding) this.fragment.binding).btnExternalMonitor;
                btnExternalMonitor.setVisibility(flag ? View.VISIBLE : View.GONE);
                ((FragmentPlayerBinding) this.fragment.binding).btnExternalMonitor.setEnabled(flag);
                return;
            }
            case 7:
                // Swaps the external monitor icon between its enabled and plain drawables.
                // Visibility stays as set by case 6.
                if (flag) {
                    ((FragmentPlayerBinding) this.fragment.binding).btnExternalMonitor.setImageResource(R.drawable.ic_external_display_enabled);
                } else {
                    ((FragmentPlayerBinding) this.fragment.binding).btnExternalMonitor.setImageResource(R.drawable.ic_external_display);
                }
                return;
            case 11:
                // Passes the flag directly to the orientation lock helper.
                ViewExtensionsKt.setPlayerOrientationLock(this.fragment, flag);
                return;
            case 15: {
                // The flag is inverted before use: true turns empty rendering off and false turns
                // it on. The same inverted value goes to the fragment's proxy helper. The renderer
                // call is skipped while no renderer view exists.
                boolean notFlag = !flag;
                PlayerFragment.proxyViewModel(this.fragment, notFlag);
                RendererTextureView rendererTextureView = this.fragment.rendererView;
                if (rendererTextureView != null) {
                    rendererTextureView.setEmptyRendering(notFlag);
                }
                return;
            }
            case 16:
                // Like case 15 it inverts the flag into empty rendering, but only while the
                // current view state marks the fragment as foreground. Otherwise the emission is
                // ignored.
                if (((PlayerViewState) ((PlayerViewModel) this.fragment.getViewModel()).getCurrentValue()).isForegroundFragment) {
                    RendererTextureView rendererTextureView2 = this.fragment.rendererView;
                    if (rendererTextureView2 != null) {
                        rendererTextureView2.setEmptyRendering(!flag);
                    }
                }
                return;
            case 18:
                // The title overlay is pushed to the renderer only when all four conditions hold:
                // the flag is true, the selected asset is a Title, the editor tab is GarvaTo, and
                // the view state's garvaToType is TitleSettings.
                if (flag && ((PlayerViewModel) this.fragment.getViewModel()).getSelectedAsset() instanceof MediaAsset.Title
                        && ((PlayerViewModel) this.fragment.getViewModel()).getEditorTab() == EditorKind.GarvaTo) {
                    PlayerViewState viewState = (PlayerViewState) ((PlayerViewModel) this.fragment.getViewModel()).getCurrentValue();
                    GarvaToType titleSettings = GarvaToType.TitleSettings;
                    if (viewState.garvaToType == titleSettings) {
                        StateViewModel titleViewModel = this.fragment.getTitleViewModel();
                        Bitmap titleBitmap = ((ViewState) titleViewModel.getCurrentValue()).titleBitmap;
                        Bitmap bitmap = null;
                        // A recycled bitmap is treated as absent, so the renderer never receives a
                        // bitmap whose pixels have been released. A null title bitmap also leaves
                        // bitmap null.
                        if (!(titleBitmap != null && titleBitmap.isRecycled())) {
                            bitmap = ((ViewState) titleViewModel.getCurrentValue()).titleBitmap;
                        }
                        if (bitmap != null) {
                            MediaAsset asset = ((PlayerViewModel) this.fragment.getViewModel()).getSelectedAsset();
                            if (asset != null) {
                                RendererTextureView rendererTextureView3 = this.fragment.rendererView;
                                if (rendererTextureView3 != null) {
                                    // The overlay is keyed by the selected asset's id. It is set
                                    // only when an asset is selected and the renderer view exists.
                                    rendererTextureView3.setOverlayBitmap(asset.getId(), bitmap);
                                }
                            }
                        }
                    }
                }
                return;
            case 20:
                // On true, shows the proxy rendering dialog with Continue and Cancel actions and a
                // dismiss listener, all bound to the fragment. Nothing happens if the fragment has
                // no activity, and false does nothing.
                if (flag) {
                    PlayerFragment.Companion companion = PlayerFragment.Companion;
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        MaterialAlertDialogBuilder create = new MaterialAlertDialogBuilder(activity, R.style.ProjectProxyDialogStyle);
                        create.setTitle(R.string.proxy_rendering__dialog_title);
                        create.setPositiveButton(R.string.Continue, new PlayerDialogClickListener(this.fragment, 0));
                        create.setNegativeButton(R.string.Cancel, new PlayerDialogClickListener(this.fragment, 1));
                        create.setOnDismissListener(new DismissListener(this.fragment, 5));
                        Dialog dialog = create.create();
                        // Touches outside the dialog do not close it, so it ends only through its
                        // buttons or another dismissal path.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
                return;
            // The flag directly enables or disables the undo button.
            case 22: {
                PlayerFragment.Companion companion = PlayerFragment.Companion;
                ((FragmentPlayerBinding) this.fragment.binding).btnUndo.setEnabled(flag);
                return;
            }
            // Frame-back and frame-forward buttons are always enabled or disabled as a pair.
            case 23:
                ((FragmentPlayerBinding) this.fragment.binding).btnFrameBack.setEnabled(flag);
                ((FragmentPlayerBinding) this.fragment.binding).btnFrameForward.setEnabled(flag);
                return;
            // Previous and next marker buttons share the same flag, as do the frame buttons in
            // case 23.
            case 24:
                ((FragmentPlayerBinding) this.fragment.binding).btnPrevMarker.setEnabled(flag);
                ((FragmentPlayerBinding) this.fragment.binding).btnNextMarker.setEnabled(flag);
                return;
            // Controls the add/delete marker button, whose icon is chosen separately in invoke's
            // case 5.
            case 25:
                ((FragmentPlayerBinding) this.fragment.binding).btnMarker.setEnabled(flag);
                return;
            case 26:
                // Runs only when the flag differs from the stored lock state, so repeated equal
                // values cause no relayout. The new value is stored first, then layout transitions
                // are disabled and the proxy helper is called with false.
                if (this.fragment.isPlayerOrientationLocked != flag) {
                    this.fragment.isPlayerOrientationLocked = flag;
                    ConstraintLayout constraintLayout = ((FragmentPlayerBinding) this.fragment.binding).rootPlayerFragment;
                    ViewExtensionsKt.disableLayoutTransitions(constraintLayout);
                    PlayerFragment.proxyViewModel(this.fragment, false);
                    // The playback toggle runs once after 50 ms through the fragment's scheduler
                    // and receives the new lock value.
                    this.fragment.scheduleDelayedOnce(50L, new PlaybackToggleAction(flag, this.fragment, 1));
                }
                return;
            case 27:
                // On true with a project loaded, an existing player and a non-empty project, the
                // renderer transform is set to a 1080-based size from the project aspect ratio. If
                // the player or content is missing but the stub is enabled, the thumbnail is
                // cleared instead. On false, playback pause is requested.
                if (flag) {
                    Project project = ((PlayerViewModel) this.fragment.getViewModel()).getProject();
                    if (project != null) {
                        if (((PlayerViewModel) this.fragment.getViewModel()).hasPlayer() && !project.isEmpty()) {
                            // The short side is fixed at 1080 and the long side is scaled and
                            // rounded. A 16:9 ratio (about 1.778) gives 1920 by 1080; a 9:16 ratio
                            // (0.5625) gives 1080 by 1920. A ratio of exactly 1 takes the else
                            // path and gives 1080 by 1080.
                            float aspectRatio = project.getAspectRatioType().getAspect();
                            int width = 1080;
                            int height;
                            if (aspectRatio > 1.0f) {
                                width = MathKt.roundToInt(1080 * aspectRatio);
                                height = 1080;
                            } else {
                                height = MathKt.roundToInt(1080 / aspectRatio);
                            }
                            RendererTextureView rendererTextureView4 = this.fragment.rendererView;
                            if (rendererTextureView4 != null) {
                                rendererTextureView4.setTransform(width, height, new PlayerCallback2(this.fragment, 8));
                            }
                        } else if (((PlayerViewState) ((PlayerViewModel) this.fragment.getViewModel()).getCurrentValue()).isStubEnabled) {
                            ((PlayerViewModel) this.fragment.getViewModel()).setThumbnail(null);
                        }
                    }
                } else {
                    ((PlayerViewModel) this.fragment.getViewModel()).requestPausePlayback();
                }
                return;
            // Toggles the stub layout. Transitions on the root are disabled first so the change is
            // applied at once.
            default: {
                ConstraintLayout constraintLayout2 = ((FragmentPlayerBinding) this.fragment.binding).rootPlayerFragment;
                ViewExtensionsKt.disableLayoutTransitions(constraintLayout2);
                if (flag) {
                    FragmentPlayerBinding fragmentPlayerBinding = (FragmentPlayerBinding) this.fragment.binding;
                    PlayerViewState viewState = (PlayerViewState) ((PlayerViewModel) this.fragment.getViewModel()).getCurrentValue();
                    // On show, the background image is set from the view state's stub bitmap
                    // before the stub becomes visible. On hide, the stub is made GONE and the
                    // image is set to null so the view no longer holds that bitmap.
                    fragmentPlayerBinding.backgroundImage.setImageBitmap(viewState.backgroundImageStub);
                    View root = ((FragmentPlayerBinding) this.fragment.binding).stubLayout;
                    root.setVisibility(View.VISIBLE);
                } else {
                    View root2 = ((FragmentPlayerBinding) this.fragment.binding).stubLayout;
                    root2.setVisibility(View.GONE);
                    ((FragmentPlayerBinding) this.fragment.binding).backgroundImage.setImageBitmap(null);
                }
                return;
            }
        }
    }

    /**
     * Entry point called by observers. It casts obj to the type each id expects and always returns
     * Unit. A value of the wrong type throws ClassCastException, and a null where a Boolean is
     * unboxed throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit p0 = Unit.INSTANCE;
        // Shared scratch flag. In case 1 it means the seek position should be updated; in case 21
        // it means the project list state is active; in case 13 it lets the Failed state hide the
        // error text.
        boolean z = true;
        switch (this.switchId) {
            case 0:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 1: {
                // Tracks a drag over the player area in the fragment's shared ClipMixSettings, and
                // moves the seek view to the touch position only once the gesture counts as a
                // drag.
                DragOnDropPlayerArea it = (DragOnDropPlayerArea) obj;
                ClipMixSettings clipMixSettings = (ClipMixSettings) this.fragment.dragOnDropState.getValue();
                boolean wasPressed = clipMixSettings.isPressed;
                float positionX = it.xTouch;
                boolean isDragging = it.isDragOnDropStarted;
                // The first dragging event inside the area, while not yet pressed, only records
                // the start x, the start time and the pressed state. No seek happens yet.
                if (!wasPressed && it.isInArea && isDragging) {
                    clipMixSettings.isDragStarted = true;
                    clipMixSettings.startX = positionX;
                    clipMixSettings.startTime = System.currentTimeMillis();
                    clipMixSettings.isPressed = isDragging;
                    z = false;
                } else if ((!clipMixSettings.isDragStarted || System.currentTimeMillis() - clipMixSettings.startTime > 300) && isDragging) {
                    if (clipMixSettings.isDragStarted) {
                        float delta = positionX - clipMixSettings.startX;
                        // The square root of the squared delta is the absolute horizontal
                        // distance. Once it exceeds touchSlop the pending flag is cleared, so
                        // later events skip this check.
                        if ((float) Math.sqrt(delta * delta) > clipMixSettings.touchSlop) {
                            clipMixSettings.isDragStarted = false;
                        } else {
                            clipMixSettings.isPressed = isDragging;
                            z = false;
                        }
                    }
                } else {
                    clipMixSettings.isPressed = isDragging;
                    z = false;
                }
                if (z) {
                    // The x position is mapped to a fraction of the seek view width. Example: x of
                    // 250 on a 1000 px view with the range ending at 8000 ms gives 0.25 and a
                    // position of 2000 ms. A fraction above 1 clamps to the range end and below 0
                    // to the range start. Inside the range, only the end time is scaled.
                    float relativeS = positionX / ((FragmentPlayerBinding) this.fragment.binding).seekView.getWidth();
                    long newPlayPosition = relativeS > 1.0f ? ((PlayerViewModel) this.fragment.getViewModel()).getPlaybackRange().endTimePositionMs
                            : relativeS < 0.0f ? ((PlayerViewModel) this.fragment.getViewModel()).getPlaybackRange().startTimePositionMs
                            : (long) (((PlayerViewModel) this.fragment.getViewModel()).getPlaybackRange().endTimePositionMs * relativeS);
                    ((FragmentPlayerBinding) this.fragment.binding).seekView.setPosition(newPlayPosition);
                }
                return p0;
            }
            case 2:
                onBitmap((Bitmap) obj);
                return p0;
            case 3: {
                ClaimDisputeWindowState it2 = (ClaimDisputeWindowState) obj;
                // Only OpenedEvent states trigger an update. It is posted to the root view's
                // queue, so it runs on the UI thread after the current frame rather than inside
                // the observer call.
                if (it2 instanceof OpenedEvent) {
                    FragmentPlayerBinding fragmentPlayerBinding = (FragmentPlayerBinding) this.fragment.binding;
                    fragmentPlayerBinding.rootPlayerFragment.post(new StateUpdateRunnable(15, this.fragment, it2));
                }
                return p0;
            }
            case 4: {
                List it3 = (List) obj;
                PlayerFragment.Companion companion = PlayerFragment.Companion;
                // The emitted list is passed unchanged to the fragment's marker list update.
                this.fragment.updateMarkerList(it3);
                return p0;
            }
            case 5:
                // A null marker means none is at the current position, so the button shows the add
                // icon; any marker switches it to the delete icon.
                if (((Marker) obj) == null) {
                    ((FragmentPlayerBinding) this.fragment.binding).btnMarker.setImageResource(R.drawable.ic_add_marker);
                } else {
                    ((FragmentPlayerBinding) this.fragment.binding).btnMarker.setImageResource(R.drawable.ic_delete_marker);
                }
                return p0;
            case 6:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 7:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 8: {
                int intValue = ((Number) obj).intValue();
                PlayerFragment.Companion companion = PlayerFragment.Companion;
                // The integer is shown as a percentage, for example 42 becomes "42%". Nothing is
                // shown while the progress view is absent.
                String progressText = intValue + "%";
                TextView progressTextView = this.fragment.progressTextView;
                if (progressTextView != null) {
                    progressTextView.setText(progressText);
                }
                return p0;
            }
            case 9: {
                InfoMessage infoMessage = (InfoMessage) obj;
                // A non-null message is sent to the activity as title and text. Then the player
                // view state is replaced with a copy built by the generated copy helper, so the
                // message is handled once. A null emission does nothing.
                if (infoMessage != null) {
                    PlayerFragment.Companion companion = PlayerFragment.Companion;
                    this.fragment.sendToActivity(infoMessage.title, infoMessage.message);
                    StateViewModel viewModel = (PlayerViewModel) this.fragment.getViewModel();
                    viewModel.setViewState(PlayerViewState.copy$default((PlayerViewState) viewModel.getCurrentValue(), null, null, 0.0f, false, false, null, 0, null, null, null, false,
                            null, 0L, false, null, false, false, false, null, null, false, false, false, false,
                            false, false, null, false, 0L, null, null, 0L, null, null, false, null, null, null,
                            null, null, false, false, false, false, null, false, null, null, 0.0f, 0L, 0L, null,
                            null, false, false, null, null, false, null, null, false, false, null, null, null, null,
                            null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null, false,
                            false, false, false, false, false, false, false, null, null, null, null, null, null,
                            false, false, -257, -1, -1, 63));
                }
                return p0;
            }
            case 10: {
                PlayTimeRange it4 = (PlayTimeRange) obj;
                PlayerFragment.Companion companion = PlayerFragment.Companion;
                // The range is passed through to the fragment's play time range update.
                this.fragment.updatePlayTimeRange(it4);
                return p0;
            }
            case 11:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 12: {
                // Runs when the view model emits a player. It pushes the current render settings,
                // ducking settings and orientation lock to the new player, then connects it to a
                // renderer view. A null player is ignored.
                VideoPlayer videoPlayer = (VideoPlayer) obj;
                if (videoPlayer != null) {
                    ((FragmentPlayerBinding) this.fragment.binding).rootPlayerFragment.post(new PlayerViewUpdater(this.fragment, 3));
                    // The render scale factor and the background colour are each sent as a message
                    // to the renderer's work handler, followed by signalRenderer. Both are skipped
                    // silently if the renderer or its handler is not yet created.
                    PlayerViewState it5 = (PlayerViewState) ((PlayerViewModel) this.fragment.getViewModel()).getCurrentValue();
                    PlaybackRenderer renderThread = videoPlayer.renderer;
                    if (renderThread != null) {
                        Handler handler = renderThread.workHandler;
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage(2, Float.valueOf(it5.renderScaleFactor)));
                        }
                    }
                    videoPlayer.signalRenderer();
                    Color backgroundColor = ((PlayerViewState) ((PlayerViewModel) this.fragment.getViewModel()).getCurrentValue()).backgroundColor;
                    PlaybackRenderer renderThread2 = videoPlayer.renderer;
                    if (renderThread2 != null) {
                        Handler handler = renderThread2.workHandler;
                        if (handler != null) {
                            handler.sendMessage(handler.obtainMessage(10, backgroundColor));
                        }
                    }
                    videoPlayer.signalRenderer();
                    PlayerViewModel playerViewModel = (PlayerViewModel) this.fragment.getViewModel();
                    PlayerViewState it6 = (PlayerViewState) playerViewModel.getCurrentValue();
                    // Ducking settings from the view state are mapped to the player's own type and
                    // dispatched as an action rather than set directly.
                    PlayerDuckingSettings duckingSettings = DuckingSettingsMapper.mapDuckingSettings(it6.duckingSettings);
                    videoPlayer.actionDispatcher.send(new UpdateDuckingSettings(duckingSettings));
                    // The orientation lock follows the view state's audio permission request mode.
                    ViewExtensionsKt.setPlayerOrientationLock(this.fragment, ((PlayerViewState) ((PlayerViewModel) this.fragment.getViewModel()).getCurrentValue()).isRequestAudioPermissionMode);
                    RendererTextureView view = this.fragment.rendererView;
                    // Without a renderer view, a new RendererTextureView is created and stored in
                    // three fragment fields. Its surface-created callback is set, and it replaces
                    // whatever was in the player container. In that branch the player is not
                    // attached here.
                    if (view == null) {
                        ((FragmentPlayerBinding) this.fragment.binding).playerContainer.removeAllViews();
                        (this.fragment.rendererView = this.fragment.renderer = this.fragment.textureView = new RendererTextureView(this.fragment.requireContext())).setOnSurfaceCreated(new PlayerFragmentLambda(this.fragment, 21));
                        ((FragmentPlayerBinding) this.fragment.binding).playerContainer.addView(this.fragment.rendererView);
                        ((PlayerViewModel) this.fragment.getViewModel()).clearPlaybackRange();
                    } else {
                        ((PlayerViewModel) this.fragment.getViewModel()).clearPlaybackRange();
                        // An existing view is attached to the new player, and its position flow
                        // becomes the view model's playing time source. The playback range is
                        // cleared before the attach.
                        view.attachPlayback(videoPlayer);
                        ((PlayerViewModel) this.fragment.getViewModel()).observePlayingTime(view.positionFlow);
                    }
                }
                return p0;
            }
            case 13: {
                // Maps playback init states to the error text. Idle shows the init error and Empty
                // shows the unsupported audio format error. Ready, Failed and Loading hide it
                // under the rules below. MediaNotFoundError updates the player's missing asset
                // list.
                PlaybackInitState state = (PlaybackInitState) obj;
                if (Objects.equals(state, DefaultState.Idle)) {
                    FragmentPlayerBinding binding = (FragmentPlayerBinding) this.fragment.binding;
                    String string = this.fragment.getResources().getString(R.string.error__init_player);
                    binding.tvPlayerError.setText(string);
                    View textView = ((FragmentPlayerBinding) this.fragment.binding).tvPlayerError;
                    textView.setVisibility(View.VISIBLE);
                } else if (Objects.equals(state, DefaultState.Empty)) {
                    FragmentPlayerBinding binding = (FragmentPlayerBinding) this.fragment.binding;
                    String string2 = this.fragment.getResources().getString(R.string.error__unsupported_audio_format);
                    binding.tvPlayerError.setText(string2);
                    View textView2 = ((FragmentPlayerBinding) this.fragment.binding).tvPlayerError;
                    textView2.setVisibility(View.VISIBLE);
                } else if (Objects.equals(state, DefaultState.Ready)) {
                    // Ready hides the error only when the text is exactly the unsupported audio
                    // message, so an init error that is showing stays visible.
                    if (Objects.equals(((FragmentPlayerBinding) this.fragment.binding).tvPlayerError.getText(),
                            this.fragment.getResources().getString(R.string.error__unsupported_audio_format))) {
                        View textView3 = ((FragmentPlayerBinding) this.fragment.binding).tvPlayerError;
                        textView3.setVisibility(View.GONE);
                    }
                } else if (state instanceof MediaNotFoundError) {
                    PlayerViewModel playerViewModel = (PlayerViewModel) this.fragment.getViewModel();
                    MediaNotFoundError error = (MediaNotFoundError) state;
                    Project project = playerViewModel.getProject();
                    Iterable allClips;
                    Collection missingClipIds;
                    if (project != null && (allClips = project.getAllClips()) != null) {
                        ArrayList missingClips = new ArrayList<>();
                        for (Object clip : allClips) {
                            if (!((MediaAsset) clip).isFileFind()) {
                                missingClips.add(clip);
                            }
                        }
                        ArrayList ids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(missingClips, 10));
                        missingClipIds = ids;
                        for (MediaAsset asset : (ArrayList<MediaAsset>) missingClips) {
                            ids.add(Integer.valueOf(asset.getId()));
                        }
                    } else {
                        missingClipIds = EmptyList.INSTANCE;
                    }
                    // Example: if the error asset id is 7 and clips 3 and 7 are missing,
                    // subtracting leaves an empty list. With id 9 the list becomes [9].
                    Iterable remainingIds = ListUtils.toList(ListUtils.minus(java.util.Collections.singletonList(error.assetId), missingClipIds));
                    ArrayList unfoundPlayAssetIds = new ArrayList<>();
                    for (Integer id : (Iterable<Integer>) remainingIds) {
                        // Null ids are filtered out, so a null asset id in the error yields an
                        // empty list rather than a null entry.
                        if (id != null) {
                            unfoundPlayAssetIds.add(id);
                        }
                    }
                    VideoPlayer videoPlayer2 = playerViewModel.getPlayer();
                    if (videoPlayer2 != null) {
                        // The list is sent as an action even when empty, which replaces any
                        // earlier unfound list in the player.
                        videoPlayer2.actionDispatcher.send(new SetUnfoundPlayAssetIds(unfoundPlayAssetIds));
                    }
                } else if (!Objects.equals(state, DefaultState.Failed)
                        ? Objects.equals(state, DefaultState.Loading) : z) {
                    // Because z is still true here, Failed hides the error text just as Loading
                    // does. Any other state leaves it unchanged.
                    View textView5 = ((FragmentPlayerBinding) this.fragment.binding).tvPlayerError;
                    textView5.setVisibility(View.GONE);
                }
                return p0;
            }
            case 14: {
                // Only asks the renderer to draw again. It does nothing when there is no renderer
                // view or no player attached to it.
                RendererTextureView rendererTextureView = this.fragment.rendererView;
                if (rendererTextureView != null) {
                    VideoPlayer videoPlayer = rendererTextureView.playback;
                    if (videoPlayer != null) {
                        videoPlayer.signalRenderer();
                    }
                }
                return p0;
            }
            case 15:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 16:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 17:
                onProjectChanged((Project) obj);
                return p0;
            case 18:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 19:
                onBitmap((Bitmap) obj);
                return p0;
            case 20:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 21: {
                // Configures and shows the shared alert dialog for each kind of proxy rendering
                // request. Gallery requests set the progress and message from the proxy counts.
                // Project list and empty thumbnail requests pick which title is visible. Loading
                // thumbnails dismiss the dialog.
                ProxyRenderingCustomer it7 = (ProxyRenderingCustomer) obj;
                if (it7 instanceof Gallery) {
                    Gallery gallery = (Gallery) it7;
                    PlayerFragment.Companion companion = PlayerFragment.Companion;
                    SelectedGalleryMediaWindowState windowState = gallery.selectedGalleryMediaWindowState;
                    int mediaItemsCount = windowState.selectedMediaCount;
                    TitleBinding titleBinding = this.fragment.getTitleBinding();
                    titleBinding.tvProgressText.setText("");
                    PieProgressView pieProgressView = titleBinding.pieProgress;
                    pieProgressView.setProgress(0);
                    Set proxyUris = windowState.possibleProxyUris;
                    int size = proxyUris.size();
                    TextView btnAction = titleBinding.btnAction;
                    TextView tvDefaultTitle = titleBinding.tvDefaultTitle;
                    // Equal counts mean every selected item needs a proxy, an empty set means none
                    // do, and anything else means some do. If both the count and the set are zero,
                    // the first branch applies. Only the none-required case shows OK and hides the
                    // pie progress.
                    if (mediaItemsCount == size) {
                        tvDefaultTitle.setText(this.fragment.getString(R.string.proxy_rendering__all_required));
                        btnAction.setText(this.fragment.getString(R.string.Cancel));
                        pieProgressView.setVisibility(View.VISIBLE);
                    } else if (proxyUris.isEmpty()) {
                        tvDefaultTitle.setText(this.fragment.getString(R.string.proxy_rendering__not_required));
                        btnAction.setText(this.fragment.getString(R.string.OK));
                        pieProgressView.setVisibility(View.GONE);
                    } else {
                        tvDefaultTitle.setText(this.fragment.getString(R.string.proxy_rendering__partly_required));
                        btnAction.setText(this.fragment.getString(R.string.Cancel));
                        pieProgressView.setVisibility(View.VISIBLE);
                    }
                    // The default title is shown and the special title hidden before the dialog is
                    // displayed. Progress text and pie progress are reset to empty and 0
                    // beforehand.
                    TitleBinding titleBinding2 = this.fragment.getTitleBinding();
                    View tvSpecialTitle = titleBinding2.tvSpecialTitle;
                    tvSpecialTitle.setVisibility(View.GONE);
                    View tvDefaultTitle2 = titleBinding2.tvDefaultTitle;
                    tvDefaultTitle2.setVisibility(View.VISIBLE);
                    ((AlertDialog) this.fragment.alertDialogLazy.getValue()).show();
                } else if (it7 instanceof ProjectListState) {
                    // z stays true only when the player is in the ProjectList state. Then the
                    // default title is shown; in any other state the special title is shown
                    // instead.
                    PlayerFragment.markerViewModel(this.fragment);
                    PlayerViewState viewState = (PlayerViewState) ((PlayerViewModel) this.fragment.getViewModel()).getCurrentValue();
                    ProjectListPlayerState projectList = ProjectListPlayerState.ProjectList;
                    if (viewState.projectListPlayerState != projectList) {
                        z = false;
                    }
                    TitleBinding titleBinding = this.fragment.getTitleBinding();
                    View tvSpecialTitle2 = titleBinding.tvSpecialTitle;
                    tvSpecialTitle2.setVisibility(!z ? View.VISIBLE : View.GONE);
                    View tvDefaultTitle2 = titleBinding.tvDefaultTitle;
                    tvDefaultTitle2.setVisibility(z ? View.VISIBLE : View.GONE);
                    ((AlertDialog) this.fragment.alertDialogLazy.getValue()).show();
                } else if (it7 instanceof EmptyThumb) {
                    // Always shows the special title and hides the default one. The marker helper
                    // is called first, as in the project list branch.
                    PlayerFragment.markerViewModel(this.fragment);
                    TitleBinding titleBinding = this.fragment.getTitleBinding();
                    View tvSpecialTitle3 = titleBinding.tvSpecialTitle;
                    tvSpecialTitle3.setVisibility(View.VISIBLE);
                    View tvDefaultTitle3 = titleBinding.tvDefaultTitle;
                    tvDefaultTitle3.setVisibility(View.GONE);
                    ((AlertDialog) this.fragment.alertDialogLazy.getValue()).show();
                } else if (it7 instanceof LoadingThumb) {
                    ((AlertDialog) this.fragment.alertDialogLazy.getValue()).dismiss();
                }
                return p0;
            }
            case 22:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 23:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 24:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 25:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 26:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 27:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
            case 28:
                onProjectChanged((Project) obj);
                return p0;
            // Ids outside 0 to 28 are treated as boolean flags and reach onFlagChanged's default
            // branch, which toggles the stub layout.
            default:
                onFlagChanged(((Boolean) obj).booleanValue());
                return p0;
        }
    }
}
