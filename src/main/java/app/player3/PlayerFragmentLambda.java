/*
 * Bundles many no-argument callbacks of the player fragment into one class, where invoke
 * dispatches on lambdaId and returns either Unit or a built object. Ids 0, 1, 3, 4, 5, 7, 15 and
 * any unlisted id run a side effect in runAction. Ids 2 and 6 build gesture listeners whose
 * callbacks are further instances of this class. Ids 8 to 10, 14 and 17 to 20 return the
 * fragment's ViewModel factory. Ids 11, 12, 13 and 16 build the reverse dialog, the progress title
 * binding, the clip mix settings and the claim dispute popup.
 */
package app.player3;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clip.GarvaToType;
import app.dispute.IdleEvent;
import app.dispute.ClaimDisputePopup;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;
import app.player.reverse.ReverseDialogCancelListener;
import app.player4.ClipMixSettings;
import app.player4.PlayerViewModel;
import app.player4.PlayerViewState;
import app.preview.RendererTextureView;
import app.settings2.DialogButtonClickListener;
import app.ui.ViewModelFragment;
import app.ui.binding.FragmentPlayerBinding;
import app.ui.binding.TitleBinding;
import app.ui.controls.EditorKind;
import app.viewmodel.StateViewModel;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import com.pelnodor.luma.widget.PieProgressView;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import player.VideoPlayer;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;
import ui.touch.TouchGestureListener;
import androidx.lifecycle.ViewModelProvider;

// No-argument callbacks of PlayerFragment, selected by lambdaId.
public final class PlayerFragmentLambda extends Lambda implements Function0 {
    /**
     * Chosen at construction and never changed; an id outside the listed cases falls to the
     * default branch of invoke, which runs the default attach path of runAction.
     */
    public final int lambdaId;
    /**
     * Every branch reads the fragment's state at call time, so results follow its current binding,
     * renderer and view model; nothing is cached in this class.
     */
    public final PlayerFragment fragment;

    /**
     * super(0) sets the Kotlin Lambda arity to zero, matching Function0.
     */
    public PlayerFragmentLambda(PlayerFragment playerFragment, int i) {
        super(0);
        this.lambdaId = i;
        this.fragment = playerFragment;
    }

    /**
     * Each branch returns the same getViewModelHost() factory, so ids 8, 9, 10, 14, 17, 18, 19 and
     * 20 give identical results here.
     */
    public final ViewModelProvider.Factory viewModelHost() {
        int lambdaId = this.lambdaId;
        PlayerFragment viewModelFragment = this.fragment;
        switch (lambdaId) {
            case 8:
                return viewModelFragment.getViewModelHost();
            case 9:
                return viewModelFragment.getViewModelHost();
            case 10:
                return viewModelFragment.getViewModelHost();
            case 14:
                return viewModelFragment.getViewModelHost();
            case 17:
                return viewModelFragment.getViewModelHost();
            case 18:
                return viewModelFragment.getViewModelHost();
            case 19:
                return viewModelFragment.getViewModelHost();
            default:
                return viewModelFragment.getViewModelHost();
        }
    }

    /**
     * Id 2 builds a listener whose last callback is id 1, which restores the jump-left tooltip and
     * cancels the jump job. Any other id, reached from invoke only as 6, uses ids 3, 4 and 5
     * instead: the next-snap, range-end and jump-right counterparts.
     */
    public final TouchGestureListener createGestureListener() {
        int lambdaId = this.lambdaId;
        PlayerFragment playerFragment = this.fragment;
        switch (lambdaId) {
            case 2:
                // The first callback here is PlayerActionLambda 29 instead of an instance of this
                // class, and the second is id 0, which moves the timeline to the playback range
                // start.
                return new TouchGestureListener(playerFragment.requireContext(), (kotlin.jvm.functions.Function0) new PlayerActionLambda(playerFragment, 29), new PlayerFragmentLambda(playerFragment, 0), new PlayerFragmentCallback2(playerFragment, 12), null, new PlayerFragmentLambda(playerFragment, 1), 464);
            default:
                return new TouchGestureListener(playerFragment.requireContext(), new PlayerFragmentLambda(playerFragment, 3), new PlayerFragmentLambda(playerFragment, 4), new PlayerFragmentCallback2(playerFragment, 13), null, new PlayerFragmentLambda(playerFragment, 5), 464);
        }
    }

    public final void runAction() {
        int lambdaId = this.lambdaId;
        // Used as the attach result when the renderer is null; null never equals FALSE, so that
        // case is not treated as a failed attach.
        Boolean noResult = null;
        // The mirroring expression yields this false whenever its condition does not hold.
        boolean notMirrored = false;
        PlayerFragment playerFragment = this.fragment;
        switch (lambdaId) {
            case 0:
                {
                    ViewBinding viewBinding = playerFragment.binding;
                    // checkNotNull throws if the view binding is gone, so ids 0, 1, 3, 4 and 5
                    // must only run while the fragment's view exists.
                    Intrinsics.checkNotNull(viewBinding);
                    FragmentPlayerBinding fragmentPlayerBinding = (FragmentPlayerBinding) viewBinding;
                    // Moves the timeline to the start of the view model's current playback range;
                    // id 4 does the same with its end.
                    long start = ((PlayerViewModel) playerFragment.getViewModel()).getPlaybackRange().start;
                    fragmentPlayerBinding.playerTimeline.setPosition(start);
                    return;
                }
            case 1:
                {
                    ViewBinding viewBinding = playerFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    FragmentPlayerBinding fragmentPlayerBinding = (FragmentPlayerBinding) viewBinding;
                    String tooltip = playerFragment.getString(R.string.tooltip_jump_left);
                    fragmentPlayerBinding.btnJumpLeft.setTooltipText(tooltip);
                    // Restores the jump-left tooltip, clears the pressed flag, then cancels any
                    // running jump job; with no job, the cancel is skipped.
                    PlayerFragment.setJumpPressed(playerFragment, false);
                    Job job = playerFragment.jumpJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    return;
                }
            case 3:
                {
                    ViewBinding viewBinding = playerFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    FragmentPlayerBinding fragmentPlayerBinding = (FragmentPlayerBinding) viewBinding;
                    // The target is computed by the view model; this branch only moves the
                    // timeline to it.
                    long findNextSnapPosition = ((PlayerViewModel) playerFragment.getViewModel()).findNextSnapPosition();
                    fragmentPlayerBinding.playerTimeline.setPosition(findNextSnapPosition);
                    return;
                }
            case 4:
                {
                    ViewBinding viewBinding = playerFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    FragmentPlayerBinding fragmentPlayerBinding = (FragmentPlayerBinding) viewBinding;
                    long end = ((PlayerViewModel) playerFragment.getViewModel()).getPlaybackRange().end;
                    fragmentPlayerBinding.playerTimeline.setPosition(end);
                    return;
                }
            case 5:
                {
                    ViewBinding viewBinding = playerFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    FragmentPlayerBinding fragmentPlayerBinding = (FragmentPlayerBinding) viewBinding;
                    // Counterpart of id 1 for the jump-right button and its tooltip.
                    String tooltip = playerFragment.getString(R.string.tooltip_jump_right);
                    fragmentPlayerBinding.btnJumpRight.setTooltipText(tooltip);
                    PlayerFragment.setJumpPressed(playerFragment, false);
                    Job job = playerFragment.jumpJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    return;
                }
            case 7:
                {
                    RendererTextureView rendererTextureView = playerFragment.renderer;
                    if (rendererTextureView != null) {
                        PlayerViewState state = (PlayerViewState) ((PlayerViewModel) playerFragment.getViewModel()).getCurrentValue();
                        GarvaToType veldaDex = GarvaToType.VeldaDex;
                        // Mirroring is on only when the state's garvaToType is VeldaDex and the
                        // editor tab is GarvaTo; in any other combination the renderer is set
                        // unmirrored. Unlike the default branch, this runs even when the view
                        // model has no player.
                        rendererTextureView.setMirrored(state.garvaToType == veldaDex && ((PlayerViewModel) playerFragment.getViewModel()).getEditorTab() == EditorKind.GarvaTo ? true : notMirrored);
                    }
                    VideoPlayer videoPlayer = ((PlayerViewModel) playerFragment.getViewModel()).getPlayer();
                    if (videoPlayer != null) {
                        // A failed attach is reported; otherwise playback resumes and its position is tracked.
                        RendererTextureView rendererTextureView2 = playerFragment.renderer;
                        // Example: a null renderer gives null, not FALSE, so looping is still
                        // enabled and titles are updated, but no position flow is observed. Only
                        // attachPlayback returning false reports the error.
                        if (Intrinsics.areEqual(rendererTextureView2 != null ? Boolean.valueOf(rendererTextureView2.attachPlayback(videoPlayer)) : noResult, Boolean.FALSE)) {
                            ((PlayerViewModel) playerFragment.getViewModel()).reportAddPlaybackError();
                        } else {
                            ((PlayerViewModel) playerFragment.getViewModel()).setLooped(true);
                            // Title visibility is reapplied from the current state whenever the
                            // attach did not fail.
                            PlayerFragment.updateTitlesVisibility(playerFragment, ((PlayerViewState) ((PlayerViewModel) playerFragment.getViewModel()).getCurrentValue()).isTitlesVisible);
                            RendererTextureView rendererTextureView3 = playerFragment.renderer;
                            // positionFlow is handed to the view model so the playing time follows
                            // the renderer.
                            if (rendererTextureView3 != null) {
                                ((PlayerViewModel) playerFragment.getViewModel()).observePlayingTime(rendererTextureView3.positionFlow);
                            }
                        }
                    }
                    return;
                }
            case 15:
                {
                    StateViewModel stateViewModel = (PlayerViewModel) playerFragment.getViewModel();
                    // Replaces the current state with a copy that carries IdleEvent.INSTANCE; id
                    // 16 installs this branch as the close callback of the claim dispute popup.
                    stateViewModel.setState(PlayerViewState.copy$default((PlayerViewState) stateViewModel.getCurrentValue(), null, null, 0.0F, false, false, null, 0, null, null, null, false,
                            null, 0L, false, null, false, false, false, null, null, false, false, false, false, false,
                            false, null, false, 0L, null, null, 0L, null, null, false, null, null, null, null, null,
                            false, false, false, false, null, false, null, null, 0.0F, 0L, 0L, null, null, false, false,
                            null, null, false, null, IdleEvent.INSTANCE, false, false, null, null, null, null, null, null, null,
                            false, null, 0, 0, false, false, false, null, null, 0, null, false, false, false, false,
                            false, false, false, false, null, null, null, null, null, null, false, false, -1, -1, -3,
                            63));
                    return;
                }
            default:
                {
                    // Same attach path as id 7, but mirroring is applied only when a player
                    // exists; with no player, nothing happens at all.
                    VideoPlayer videoPlayer = ((PlayerViewModel) playerFragment.getViewModel()).getPlayer();
                    if (videoPlayer != null) {
                        RendererTextureView rendererTextureView = playerFragment.renderer;
                        if (rendererTextureView != null) {
                            PlayerViewState state = (PlayerViewState) ((PlayerViewModel) playerFragment.getViewModel()).getCurrentValue();
                            GarvaToType veldaDex = GarvaToType.VeldaDex;
                            rendererTextureView.setMirrored(state.garvaToType == veldaDex && ((PlayerViewModel) playerFragment.getViewModel()).getEditorTab() == EditorKind.GarvaTo ? true : notMirrored);
                        }
                        RendererTextureView rendererTextureView2 = playerFragment.renderer;
                        if (Intrinsics.areEqual(rendererTextureView2 != null ? Boolean.valueOf(rendererTextureView2.attachPlayback(videoPlayer)) : noResult, Boolean.FALSE)) {
                            ((PlayerViewModel) playerFragment.getViewModel()).reportAddPlaybackError();
                        } else {
                            ((PlayerViewModel) playerFragment.getViewModel()).setLooped(true);
                            PlayerFragment.updateTitlesVisibility(playerFragment, ((PlayerViewState) ((PlayerViewModel) playerFragment.getViewModel()).getCurrentValue()).isTitlesVisible);
                            RendererTextureView rendererTextureView3 = playerFragment.renderer;
                            if (rendererTextureView3 != null) {
                                ((PlayerViewModel) playerFragment.getViewModel()).observePlayingTime(rendererTextureView3.positionFlow);
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        // Side-effect ids return Unit and builder ids return the object they create, so callers
        // cast the result according to the id.
        Unit unit = Unit.INSTANCE;
        int lambdaId = this.lambdaId;
        PlayerFragment playerFragment = this.fragment;
        switch (lambdaId) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                return createGestureListener();
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                return createGestureListener();
            case 7:
                runAction();
                return unit;
            case 8:
                return viewModelHost();
            case 9:
                return viewModelHost();
            case 10:
                return viewModelHost();
            case 11:
                {
                    Context context = playerFragment.requireContext();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setView(playerFragment.getReverseBinding().root);
                    AlertDialog dialog = alertDialogBuilder.create();
                    dialog.setOnCancelListener(new ReverseDialogCancelListener(playerFragment, 1));
                    // An outside tap never triggers the cancel listener; a back press still can,
                    // since the dialog stays cancelable.
                    dialog.setCanceledOnTouchOutside(false);
                    playerFragment.getReverseBinding().btnCancel.setOnClickListener(new DialogButtonClickListener(dialog, 4));
                    // The dialog is shown before it is returned, so the caller receives it already
                    // visible and can keep it to dismiss later.
                    dialog.show();
                    return dialog;
                }
            case 12:
                {
                    // Inflated without a parent and not attached; the caller decides where the
                    // view goes.
                    View inflate = playerFragment.getLayoutInflater().inflate(R.layout.dialog_proxy_rendering_progress, null, false);
                    // i always holds the id being looked up, so the exception below names the
                    // first missing child; for example, with tvFileName absent, the message ends
                    // with that resource name.
                    int i = R.id.ppProgress;
                    PieProgressView pieProgressView = (PieProgressView) ViewBindings.findChildViewById(inflate, R.id.ppProgress);
                    if (pieProgressView != null) {
                        i = R.id.tvCancel;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCancel);
                        if (textView != null) {
                            i = R.id.tvDefaultTitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDefaultTitle);
                            if (textView2 != null) {
                                i = R.id.tvFileName;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFileName);
                                if (textView3 != null) {
                                    i = R.id.tvSpecialTitle;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSpecialTitle);
                                    if (textView4 != null) {
                                        // The root must be a LinearLayout; otherwise this cast
                                        // throws ClassCastException.
                                        LinearLayout layout = (LinearLayout) inflate;
                                        return new TitleBinding(layout, pieProgressView, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a required child is missing; getResourceName turns the id
                    // in i into its resource name for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                }
            case 13:
                {
                    // getDimensionPixelSize converts the slider_dead_zone dimension to whole
                    // pixels, which ClipMixSettings receives as its only argument.
                    int dimensionPixelSize = playerFragment.getResources().getDimensionPixelSize(R.dimen.slider_dead_zone);
                    return new ClipMixSettings(dimensionPixelSize);
                }
            case 14:
                return viewModelHost();
            case 15:
                runAction();
                return unit;
            case 16:
                {
                    Context context = playerFragment.requireContext();
                    ViewBinding viewBinding = playerFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    // The popup gets the context and the fragment's root layout; checkNotNull
                    // above throws if the view is gone.
                    ConstraintLayout root = ((FragmentPlayerBinding) viewBinding).rootPlayerFragment;
                    ClaimDisputePopup claimDisputePopup = new ClaimDisputePopup(context, root);
                    // Closing the popup runs id 15, which copies IdleEvent into the player state.
                    claimDisputePopup.setOnClosed(new PlayerFragmentLambda(playerFragment, 15));
                    return claimDisputePopup;
                }
            case 17:
                return viewModelHost();
            case 18:
                return viewModelHost();
            case 19:
                return viewModelHost();
            case 20:
                return viewModelHost();
            default:
                runAction();
                return unit;
        }
    }
}
